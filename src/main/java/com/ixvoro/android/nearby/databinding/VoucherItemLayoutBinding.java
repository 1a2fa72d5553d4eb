/*
 * Holds the eight views of a voucher item: the amount, name, description and threshold texts, the
 * content layout, the exchange button and tag, and a select view. Each view is fixed when the
 * binding is constructed.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VoucherItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final Button exchangeButton;

    @NonNull
    public final View exchangeTag;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View selectView;

    @NonNull
    public final TextView thresholdText;

    /**
     * Takes the views in the order the concrete binding casts them from its bindings array. Any
     * change to that order must be made on both sides, because the types alone would not catch two
     * TextViews that were swapped.
     */
    protected VoucherItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, LinearLayout contentLayout, TextView descText, Button exchangeButton, View exchangeTag, TextView nameText, View selectView, TextView thresholdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.exchangeButton = exchangeButton;
        this.exchangeTag = exchangeTag;
        this.nameText = nameText;
        this.selectView = selectView;
        this.thresholdText = thresholdText;
    }
}
