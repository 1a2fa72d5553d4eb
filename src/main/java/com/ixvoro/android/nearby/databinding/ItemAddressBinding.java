/*
 * Exposes the six views of an address list item as public final fields, assigned once in the
 * constructor from views the subclass finds in the layout. editButton is typed as an EditText, and
 * serviceSiteTag as a plain View.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final EditText editButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final View serviceSiteTag;

    @NonNull
    public final TextView stateText;

    /**
     * Argument order must match the subclass's casts from slots 1 to 6.
     */
    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, EditText editButton, TextView nameText, TextView phoneText, View serviceSiteTag, TextView stateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.editButton = editButton;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.serviceSiteTag = serviceSiteTag;
        this.stateText = stateText;
    }
}
