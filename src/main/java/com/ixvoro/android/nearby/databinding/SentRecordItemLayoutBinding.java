/*
 * Gives callers typed references to fourteen views of a sent-record list item, so they reach them
 * as fields instead of finding them by id. The constructor stores each argument unchanged in a
 * final field. SentRecordItemLayoutBindingImpl supplies the views in the order of its slot table.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SentRecordItemLayoutBinding extends ViewDataBinding {
    /**
     * Typed only as View, like failReasonView, so callers need a cast for any widget-specific
     * method.
     */
    @NonNull
    public final View callStatusView;

    @NonNull
    public final LinearLayout expandLayout;

    @NonNull
    public final View failReasonView;

    @NonNull
    public final ImageView ivChannel;

    @NonNull
    public final ImageView ivExpressCompany;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvFailReason;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSendStatus;

    @NonNull
    public final TextView tvSendTime;

    @NonNull
    public final TextView tvSmsContent;

    @NonNull
    public final TextView tvSmsType;

    protected SentRecordItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View callStatusView, LinearLayout expandLayout, View failReasonView, ImageView ivChannel, ImageView ivExpressCompany, TextView tvBillCode, TextView tvExpand, TextView tvFailReason, TextView tvMore, TextView tvPhone, TextView tvSendStatus, TextView tvSendTime, TextView tvSmsContent, TextView tvSmsType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callStatusView = callStatusView;
        this.expandLayout = expandLayout;
        this.failReasonView = failReasonView;
        this.ivChannel = ivChannel;
        this.ivExpressCompany = ivExpressCompany;
        this.tvBillCode = tvBillCode;
        this.tvExpand = tvExpand;
        this.tvFailReason = tvFailReason;
        this.tvMore = tvMore;
        this.tvPhone = tvPhone;
        this.tvSendStatus = tvSendStatus;
        this.tvSendTime = tvSendTime;
        this.tvSmsContent = tvSmsContent;
        this.tvSmsType = tvSmsType;
    }
}
