/*
 * Declares the base binding for a filter row, exposing its CheckBox as a final field that the
 * subclass supplies once in the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsSendFilterBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox filter;

    protected ItemStatsSendFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox filter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filter = filter;
    }
}
