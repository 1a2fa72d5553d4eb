/*
 * Holds the nine views of a retreat record list item, one ImageView and eight TextViews, as public
 * final fields set once by the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRetreatRecordItemBinding extends ViewDataBinding {
    /**
     * The only image view here; every other field is a TextView.
     */
    @NonNull
    public final ImageView ivExpressCompany;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBackReason;

    @NonNull
    public final TextView tvBackTime;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvExpressCompany;

    @NonNull
    public final TextView tvSendMan;

    @NonNull
    public final TextView tvSendManMobile;

    @NonNull
    public final TextView tvStatus;

    /**
     * Eight of the nine parameters share the TextView type, so the compiler cannot catch two of
     * them being passed in swapped order; the field each lands in depends only on position.
     */
    protected LayoutRetreatRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExpressCompany, TextView tvAddress, TextView tvBackReason, TextView tvBackTime, TextView tvBillCode, TextView tvExpressCompany, TextView tvSendMan, TextView tvSendManMobile, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpressCompany = ivExpressCompany;
        this.tvAddress = tvAddress;
        this.tvBackReason = tvBackReason;
        this.tvBackTime = tvBackTime;
        this.tvBillCode = tvBillCode;
        this.tvExpressCompany = tvExpressCompany;
        this.tvSendMan = tvSendMan;
        this.tvSendManMobile = tvSendManMobile;
        this.tvStatus = tvStatus;
    }
}
