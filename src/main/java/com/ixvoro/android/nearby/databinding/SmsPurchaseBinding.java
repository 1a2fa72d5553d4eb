/*
 * Holds ten views of one layout as public final fields: six text views, an EditText, a
 * RecyclerView and two buttons. The protected constructor is the only writer. It passes component,
 * root and observable-field count up to ViewDataBinding and then stores each view.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmsPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final RecyclerView packageList;

    @NonNull
    public final Button payButton;

    @NonNull
    public final Button rechargeButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView totalPriceText;

    @NonNull
    public final TextView unitPriceLabel;

    @NonNull
    public final TextView unitPriceText;

    /**
     * Arguments are positional and six of them are TextViews, so a subclass must pass them in
     * exactly this order to keep, for example, unitPriceLabel and unitPriceText apart.
     */
    protected SmsPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balanceText, TextView countText, EditText inputText, RecyclerView packageList, Button payButton, Button rechargeButton, TextView tipText, TextView totalPriceText, TextView unitPriceLabel, TextView unitPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.countText = countText;
        this.inputText = inputText;
        this.packageList = packageList;
        this.payButton = payButton;
        this.rechargeButton = rechargeButton;
        this.tipText = tipText;
        this.totalPriceText = totalPriceText;
        this.unitPriceLabel = unitPriceLabel;
        this.unitPriceText = unitPriceText;
    }
}
