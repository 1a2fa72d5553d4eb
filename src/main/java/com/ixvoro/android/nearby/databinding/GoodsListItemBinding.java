/*
 * Abstract binding for a goods list item layout, holding thirty-five views as final fields. These
 * are seven plain Views, a pickup Button, a CheckBox, six ImageViews, an EditText, two
 * LinearLayouts and seventeen TextViews. Every field is assigned once in the constructor from the
 * argument of the same name. The subclass passes those arguments already cast from bindings slots
 * 1–35 in this order, so the parameter list, the field set and the slot table must change
 * together.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsListItemBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods such as visibility and click listeners are
     * available without a cast.
     */
    @NonNull
    public final View backStatusView;

    @NonNull
    public final Button btnPickup;

    @NonNull
    public final View extraActionView;

    @NonNull
    public final View instorageSyncFailedView;

    /**
     * This is the first of six ImageView fields; the others are ivChannelEdit, ivExpressCompany,
     * ivMore, ivMsgStatus and ivPhoto.
     */
    @NonNull
    public final ImageView ivChannel;

    @NonNull
    public final ImageView ivChannelEdit;

    /**
     * A CheckBox, so callers can read and set its checked state directly.
     */
    @NonNull
    public final CheckBox ivCheck;

    @NonNull
    public final ImageView ivExpressCompany;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMsgStatus;

    /**
     * An EditText, unlike the ImageView ivMsgStatus before it. The subclass casts slot 11 to
     * EditText.
     */
    @NonNull
    public final EditText ivMsgStatusEdit;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final View operationView;

    @NonNull
    public final LinearLayout outboundTimeLayout;

    @NonNull
    public final View pickupActionView;

    @NonNull
    public final View pickupSyncFailedView;

    @NonNull
    public final View rejectActionView;

    /**
     * Seventeen TextView fields follow in alphabetical order, matching slots 19–35 in
     * GoodsListItemBindingImpl.
     */
    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvCancelSign;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvInstorageTime;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvOutboundStatus;

    @NonNull
    public final TextView tvOutboundTime;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPickup;

    @NonNull
    public final TextView tvProblem;

    @NonNull
    public final TextView tvReceiver;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvResendSms;

    @NonNull
    public final TextView tvRetreat;

    @NonNull
    public final TextView tvShelf;

    @NonNull
    public final TextView tvSignStatus;

    @NonNull
    public final TextView tvStatus;

    /**
     * All thirty-five view arguments are matched by position. Many share a type, so swapping two
     * TextView or View arguments still compiles but wires a field to the wrong view. Keep the
     * order aligned with the casts in the subclass.
     */
    protected GoodsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View backStatusView, Button btnPickup, View extraActionView, View instorageSyncFailedView, ImageView ivChannel, ImageView ivChannelEdit, CheckBox ivCheck, ImageView ivExpressCompany, ImageView ivMore, ImageView ivMsgStatus, EditText ivMsgStatusEdit, ImageView ivPhoto, LinearLayout llOperation, View operationView, LinearLayout outboundTimeLayout, View pickupActionView, View pickupSyncFailedView, View rejectActionView, TextView tvBillCode, TextView tvCancelSign, TextView tvCompanyName, TextView tvInstorageTime, TextView tvLabel, TextView tvOutboundStatus, TextView tvOutboundTime, TextView tvPhone, TextView tvPickup, TextView tvProblem, TextView tvReceiver, TextView tvReject, TextView tvResendSms, TextView tvRetreat, TextView tvShelf, TextView tvSignStatus, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backStatusView = backStatusView;
        this.btnPickup = btnPickup;
        this.extraActionView = extraActionView;
        this.instorageSyncFailedView = instorageSyncFailedView;
        this.ivChannel = ivChannel;
        this.ivChannelEdit = ivChannelEdit;
        this.ivCheck = ivCheck;
        this.ivExpressCompany = ivExpressCompany;
        this.ivMore = ivMore;
        this.ivMsgStatus = ivMsgStatus;
        this.ivMsgStatusEdit = ivMsgStatusEdit;
        this.ivPhoto = ivPhoto;
        this.llOperation = llOperation;
        this.operationView = operationView;
        this.outboundTimeLayout = outboundTimeLayout;
        this.pickupActionView = pickupActionView;
        this.pickupSyncFailedView = pickupSyncFailedView;
        this.rejectActionView = rejectActionView;
        this.tvBillCode = tvBillCode;
        this.tvCancelSign = tvCancelSign;
        this.tvCompanyName = tvCompanyName;
        this.tvInstorageTime = tvInstorageTime;
        this.tvLabel = tvLabel;
        this.tvOutboundStatus = tvOutboundStatus;
        this.tvOutboundTime = tvOutboundTime;
        this.tvPhone = tvPhone;
        this.tvPickup = tvPickup;
        this.tvProblem = tvProblem;
        this.tvReceiver = tvReceiver;
        this.tvReject = tvReject;
        this.tvResendSms = tvResendSms;
        this.tvRetreat = tvRetreat;
        this.tvShelf = tvShelf;
        this.tvSignStatus = tvSignStatus;
        this.tvStatus = tvStatus;
    }
}
