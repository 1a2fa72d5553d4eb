/*
 * Holds four TextViews of a coin item layout (count, label, total and value) as final fields.
 * BillCoinItemLayoutBindingImpl assigns them once from views it has located, and this class
 * computes none of their text, so callers set each value.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BillCoinItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinCountText;

    @NonNull
    public final TextView coinLabelText;

    @NonNull
    public final TextView coinTotalText;

    @NonNull
    public final TextView coinValueText;

    /**
     * The subclass passes slots 1 to 4 in this order, so reordering the parameters would show each
     * value in the wrong TextView.
     */
    protected BillCoinItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView coinCountText, TextView coinLabelText, TextView coinTotalText, TextView coinValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinCountText = coinCountText;
        this.coinLabelText = coinLabelText;
        this.coinTotalText = coinTotalText;
        this.coinValueText = coinValueText;
    }
}
