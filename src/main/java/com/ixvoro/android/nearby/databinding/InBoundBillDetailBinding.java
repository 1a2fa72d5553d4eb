/*
 * Holds final references to the text views and three buttons of one layout, so screen code can set
 * texts and click handlers without id lookups. A subclass finds the views and hands them to the
 * protected constructor, which is the only place the fields are assigned.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundBillDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView billActualText;

    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView courierCodeText;

    @NonNull
    public final TextView courierNameText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final Button inBoundButton;

    @NonNull
    public final TextView unfinishedCountText;

    /**
     * Calls the ViewDataBinding constructor before any field is set, then copies each view
     * argument into the field with the same name. Callers must pass the views in parameter order:
     * several share the TextView type, so a swap would still compile.
     */
    protected InBoundBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billActualText, TextView billCodeText, Button closeButton, TextView companyNameText, Button continueButton, TextView courierCodeText, TextView courierNameText, TextView createTimeText, Button inBoundButton, TextView unfinishedCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billActualText = billActualText;
        this.billCodeText = billCodeText;
        this.closeButton = closeButton;
        this.companyNameText = companyNameText;
        this.continueButton = continueButton;
        this.courierCodeText = courierCodeText;
        this.courierNameText = courierNameText;
        this.createTimeText = createTimeText;
        this.inBoundButton = inBoundButton;
        this.unfinishedCountText = unfinishedCountText;
    }
}
