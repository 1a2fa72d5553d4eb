/*
 * Exposes the twenty views of a post-order list item as public final fields, so code holding the
 * binding can reach each text view, button, the template spinner and the container layouts
 * directly. The subclass resolves each view from the inflated layout and passes them to the
 * constructor in a fixed order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PostOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCode;

    @NonNull
    public final TextView consigneeCity;

    @NonNull
    public final TextView consigneeName;

    /**
     * The three Button fields (copy, print, reject) come from slots 4, 12 and 13 of the subclass's
     * bindings array.
     */
    @NonNull
    public final Button copyButton;

    @NonNull
    public final TextView couponStatus;

    @NonNull
    public final TextView mailOrderId;

    @NonNull
    public final TextView mailOrderTime;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView moneyLabel;

    @NonNull
    public final LinearLayout moneyLayout;

    @NonNull
    public final TextView orderType;

    @NonNull
    public final Button printButton;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final TextView senderCity;

    @NonNull
    public final TextView senderName;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView statusTime;

    /**
     * This is the only Spinner in the item; the subclass casts it from slot 18.
     */
    @NonNull
    public final Spinner templateSpinner;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final LinearLayout unprintLayout;

    /**
     * Argument order is positional and must match the order in which the subclass casts bindings
     * slots 1 through 20. Swapping two views of the same type, such as two TextViews, would
     * compile yet attach the wrong view to a field.
     */
    protected PostOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCode, TextView consigneeCity, TextView consigneeName, Button copyButton, TextView couponStatus, TextView mailOrderId, TextView mailOrderTime, TextView money, TextView moneyLabel, LinearLayout moneyLayout, TextView orderType, Button printButton, Button rejectButton, TextView senderCity, TextView senderName, TextView status, TextView statusTime, Spinner templateSpinner, LinearLayout timeLayout, LinearLayout unprintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCode = billCode;
        this.consigneeCity = consigneeCity;
        this.consigneeName = consigneeName;
        this.copyButton = copyButton;
        this.couponStatus = couponStatus;
        this.mailOrderId = mailOrderId;
        this.mailOrderTime = mailOrderTime;
        this.money = money;
        this.moneyLabel = moneyLabel;
        this.moneyLayout = moneyLayout;
        this.orderType = orderType;
        this.printButton = printButton;
        this.rejectButton = rejectButton;
        this.senderCity = senderCity;
        this.senderName = senderName;
        this.status = status;
        this.statusTime = statusTime;
        this.templateSpinner = templateSpinner;
        this.timeLayout = timeLayout;
        this.unprintLayout = unprintLayout;
    }
}
