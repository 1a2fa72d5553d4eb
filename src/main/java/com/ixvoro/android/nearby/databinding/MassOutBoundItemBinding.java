/*
 * Exposes eight child views of a list item as public final fields: six TextViews, one CheckBox and
 * one ImageView. The generated subclass finds them by ID and passes them to the constructor, so
 * callers can use the views directly, and the references never change after construction.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MassOutBoundItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final CheckBox checkView;

    @NonNull
    public final ImageView companyIcon;

    @NonNull
    public final TextView instorageTimeText;

    @NonNull
    public final TextView receiverNameText;

    @NonNull
    public final TextView receiverPhoneText;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow the order of bindings[1] to bindings[8] in the subclass; swapping two
     * TextView parameters without changing that list would still compile but attach the wrong
     * views.
     */
    protected MassOutBoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, CheckBox checkView, ImageView companyIcon, TextView instorageTimeText, TextView receiverNameText, TextView receiverPhoneText, TextView shelfText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.checkView = checkView;
        this.companyIcon = companyIcon;
        this.instorageTimeText = instorageTimeText;
        this.receiverNameText = receiverNameText;
        this.receiverPhoneText = receiverPhoneText;
        this.shelfText = shelfText;
        this.statusText = statusText;
    }
}
