/*
 * Exposes five typed views of a record list item, an image and four text views, as public final
 * fields. The constructor stores them in parameter order, and a subclass supplies them from its
 * mapped slots 1 to 5.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMissortRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExpressCompany;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvExpressCompany;

    @NonNull
    public final TextView tvPrintTime;

    @NonNull
    public final TextView tvStatus;

    /**
     * Parameter order must match slots 1 to 5 of the subclass's id table.
     */
    protected LayoutMissortRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExpressCompany, TextView tvBillCode, TextView tvExpressCompany, TextView tvPrintTime, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpressCompany = ivExpressCompany;
        this.tvBillCode = tvBillCode;
        this.tvExpressCompany = tvExpressCompany;
        this.tvPrintTime = tvPrintTime;
        this.tvStatus = tvStatus;
    }
}
