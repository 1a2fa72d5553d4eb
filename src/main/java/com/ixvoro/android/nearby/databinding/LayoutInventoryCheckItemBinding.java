/*
 * Exposes ten typed views of one list-item layout as public final fields, filled once by the
 * constructor. They cover text views, two buttons, an icon and two project edit-text widgets for
 * name and phone. A subclass supplies the views in a fixed order that matches the parameter list.
 * The class keeps no other state.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.EditTextWithTextChange;
import com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver;

public abstract class LayoutInventoryCheckItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final Button clearPhoneButton;

    @NonNull
    public final ImageView courierIcon;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView expressCompanyText;

    @NonNull
    public final TextView instorageTimeText;

    /**
     * Typed as the project's EditTextWithTextChangeReceiver, so callers can use that widget's own
     * methods without a cast.
     */
    @NonNull
    public final EditTextWithTextChangeReceiver receiverNameEdit;

    /**
     * Uses a different widget class, EditTextWithTextChange, from the name field above.
     */
    @NonNull
    public final EditTextWithTextChange receiverPhoneEdit;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final TextView statusText;

    /**
     * Views must arrive in this parameter order; the subclass takes them from slots 1 to 10 of its
     * bindings array.
     */
    protected LayoutInventoryCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, Button clearPhoneButton, ImageView courierIcon, Button deleteButton, TextView expressCompanyText, TextView instorageTimeText, EditTextWithTextChangeReceiver receiverNameEdit, EditTextWithTextChange receiverPhoneEdit, TextView shelfText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.clearPhoneButton = clearPhoneButton;
        this.courierIcon = courierIcon;
        this.deleteButton = deleteButton;
        this.expressCompanyText = expressCompanyText;
        this.instorageTimeText = instorageTimeText;
        this.receiverNameEdit = receiverNameEdit;
        this.receiverPhoneEdit = receiverPhoneEdit;
        this.shelfText = shelfText;
        this.statusText = statusText;
    }
}
