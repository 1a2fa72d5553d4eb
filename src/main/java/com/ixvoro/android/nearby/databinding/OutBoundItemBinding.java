/*
 * Exposes five views of one inflated layout, an ImageView and four TextViews, as final fields so
 * callers use them directly instead of looking each one up by id.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OutBoundItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExpressLogo;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvExpressName;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvReceiverPhone;

    /**
     * Stores views that a subclass has already found. It does no lookup or null check of its own.
     */
    protected OutBoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExpressLogo, TextView tvBillCode, TextView tvExpressName, TextView tvReceiverName, TextView tvReceiverPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpressLogo = ivExpressLogo;
        this.tvBillCode = tvBillCode;
        this.tvExpressName = tvExpressName;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverPhone = tvReceiverPhone;
    }
}
