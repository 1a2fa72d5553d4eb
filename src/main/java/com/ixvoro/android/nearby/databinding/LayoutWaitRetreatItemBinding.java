/*
 * Keeps typed references to the eight views of one item layout: one ImageView and seven TextViews.
 * The subclass supplies them through the protected constructor, which assigns each argument to the
 * matching final field once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutWaitRetreatItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final TextView tvBackReason;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvPrint;

    @NonNull
    public final TextView tvSendAddress;

    @NonNull
    public final TextView tvSendMan;

    @NonNull
    public final TextView tvSendManMobile;

    /**
     * The view arguments are positional. Seven of them share the TextView type, so swapping two
     * would compile but attach the wrong view to a field.
     */
    protected LayoutWaitRetreatItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCompanyLogo, TextView tvBackReason, TextView tvBillCode, TextView tvCompanyName, TextView tvPrint, TextView tvSendAddress, TextView tvSendMan, TextView tvSendManMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.tvBackReason = tvBackReason;
        this.tvBillCode = tvBillCode;
        this.tvCompanyName = tvCompanyName;
        this.tvPrint = tvPrint;
        this.tvSendAddress = tvSendAddress;
        this.tvSendMan = tvSendMan;
        this.tvSendManMobile = tvSendManMobile;
    }
}
