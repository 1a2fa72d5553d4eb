/*
 * Holds seven text views and two buttons of one layout as final fields. They are assigned once by
 * the protected constructor, after a subclass has found the views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeText;

    @NonNull
    public final Button courierButton;

    @NonNull
    public final TextView courierText;

    @NonNull
    public final TextView customCodeText;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView expressNameText;

    @NonNull
    public final TextView receiverNameText;

    @NonNull
    public final TextView receiverPhoneText;

    @NonNull
    public final TextView shelfNumberText;

    /**
     * Stores each argument in its same-named field once the superclass constructor has run. With
     * seven TextView parameters, passing them out of order would still compile but wire the wrong
     * view to a field.
     */
    protected InBoundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeText, Button courierButton, TextView courierText, TextView customCodeText, Button deleteButton, TextView expressNameText, TextView receiverNameText, TextView receiverPhoneText, TextView shelfNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeText = billCodeText;
        this.courierButton = courierButton;
        this.courierText = courierText;
        this.customCodeText = customCodeText;
        this.deleteButton = deleteButton;
        this.expressNameText = expressNameText;
        this.receiverNameText = receiverNameText;
        this.receiverPhoneText = receiverPhoneText;
        this.shelfNumberText = shelfNumberText;
    }
}
