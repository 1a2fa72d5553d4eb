/*
 * Holds six views of one layout, a LinearLayout and five text views, as public final fields. The
 * protected constructor fills them once, after passing component, root and field count to
 * ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsPackageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout packageLayout;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSalePrice;

    /**
     * Five parameters are TextViews, so the compiler cannot catch a subclass passing them out of
     * order.
     */
    protected SmsPackageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout packageLayout, TextView remarkLabel, TextView tvCount, TextView tvOriginalPrice, TextView tvRemark, TextView tvSalePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packageLayout = packageLayout;
        this.remarkLabel = remarkLabel;
        this.tvCount = tvCount;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvRemark = tvRemark;
        this.tvSalePrice = tvSalePrice;
    }
}
