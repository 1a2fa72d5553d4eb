/*
 * Keeps final references to the four text views of the add-receiver layout (address, city, name
 * and phone), which the subclass supplies once through the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAddReceiverBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    /**
     * Parameter order must match the subclass's slots 1 to 4.
     */
    protected ViewAddReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, TextView cityText, TextView nameText, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.cityText = cityText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
}
