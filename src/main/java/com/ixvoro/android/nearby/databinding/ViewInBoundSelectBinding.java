/*
 * Exposes the label, title and value text views of the inbound selection layout as final fields,
 * which the subclass constructor assigns once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewInBoundSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * All three parameters are TextView, so only the order in which the subclass passes them keeps
     * each field on the right view.
     */
    protected ViewInBoundSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
