/*
 * Holds the single TextView of a printer list item, which the subclass passes in once it has
 * located the view by id.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PrinterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemText;

    protected PrinterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
    }
}
