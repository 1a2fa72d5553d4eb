/*
 * Declares the base binding for a store commodity row, exposing eight views as final fields. These
 * are five TextViews for denomination, description, price, product name and threshold, an exchange
 * Button, and two LinearLayouts for price and ticket. The subclass supplies all eight once through
 * the constructor, in alphabetical id order that matches its slot indices.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStoreCommodityBinding extends ViewDataBinding {
    @NonNull
    public final TextView denominationText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button exchangeButton;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView thresholdText;

    @NonNull
    public final LinearLayout ticketLayout;

    /**
     * Argument order is fixed: each parameter takes the slot of the same rank in the subclass's id
     * map.
     */
    protected ItemStoreCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView denominationText, TextView descriptionText, Button exchangeButton, LinearLayout priceLayout, TextView priceText, TextView productNameText, TextView thresholdText, LinearLayout ticketLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.denominationText = denominationText;
        this.descriptionText = descriptionText;
        this.exchangeButton = exchangeButton;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.productNameText = productNameText;
        this.thresholdText = thresholdText;
        this.ticketLayout = ticketLayout;
    }
}
