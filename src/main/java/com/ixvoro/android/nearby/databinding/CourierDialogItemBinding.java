/*
 * Exposes the item container and the courier code, courier name and express company text views of
 * a dialog row as public final fields, filled once by a subclass constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourierDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView tvCourierCode;

    @NonNull
    public final TextView tvCourierName;

    @NonNull
    public final TextView tvExpressCompany;

    /**
     * The item layout comes first, and each reference is stored once after the superclass records
     * the root.
     */
    protected CourierDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, TextView tvCourierCode, TextView tvCourierName, TextView tvExpressCompany) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.tvCourierCode = tvCourierCode;
        this.tvCourierName = tvCourierName;
        this.tvExpressCompany = tvExpressCompany;
    }
}
