/*
 * Holds the retreat header layout's views as final fields: a LinearLayout named statusLayout
 * followed by sixteen TextViews. A static inflate creates the layout and its binding together. A
 * subclass finds the seventeen views and passes them to the constructor, which only stores them in
 * parameter order. Because sixteen parameters share the TextView type, an argument moved out of
 * place still compiles and leaves a field naming the wrong view.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class LayoutHeaderRetreatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBackReason;

    @NonNull
    public final TextView tvBackStatus;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvCourierMobile;

    @NonNull
    public final TextView tvCourierName;

    @NonNull
    public final TextView tvExpressCompany;

    @NonNull
    public final TextView tvInstorageTime;

    @NonNull
    public final TextView tvProblemType;

    @NonNull
    public final TextView tvRegisterTime;

    @NonNull
    public final TextView tvRejectReason;

    @NonNull
    public final TextView tvRejectTime;

    @NonNull
    public final TextView tvReplyDetail;

    @NonNull
    public final TextView tvSendMan;

    @NonNull
    public final TextView tvSendManMobile;

    @NonNull
    public final TextView tvStatus;

    /**
     * statusLayout is the only parameter typed LinearLayout, so passing a TextView or plain View
     * there fails to compile, unlike a mix-up among the TextView parameters.
     */
    protected LayoutHeaderRetreatBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout statusLayout, TextView tvAddress, TextView tvBackReason, TextView tvBackStatus, TextView tvBillCode, TextView tvCourierMobile, TextView tvCourierName, TextView tvExpressCompany, TextView tvInstorageTime, TextView tvProblemType, TextView tvRegisterTime, TextView tvRejectReason, TextView tvRejectTime, TextView tvReplyDetail, TextView tvSendMan, TextView tvSendManMobile, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusLayout = statusLayout;
        this.tvAddress = tvAddress;
        this.tvBackReason = tvBackReason;
        this.tvBackStatus = tvBackStatus;
        this.tvBillCode = tvBillCode;
        this.tvCourierMobile = tvCourierMobile;
        this.tvCourierName = tvCourierName;
        this.tvExpressCompany = tvExpressCompany;
        this.tvInstorageTime = tvInstorageTime;
        this.tvProblemType = tvProblemType;
        this.tvRegisterTime = tvRegisterTime;
        this.tvRejectReason = tvRejectReason;
        this.tvRejectTime = tvRejectTime;
        this.tvReplyDetail = tvReplyDetail;
        this.tvSendMan = tvSendMan;
        this.tvSendManMobile = tvSendManMobile;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static LayoutHeaderRetreatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back unattached and gets no
        // layout params from its layout_ attributes. To show it, the caller attaches the binding's
        // root to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_header_retreat, null, false);
    }
}
