/*
 * Exposes the button and text input of a local phone number screen as public final fields,
 * assigned once from views the subclass has found.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShowLocalTelNumBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    /**
     * The two views are passed already cast; the int count goes to ViewDataBinding unchanged.
     */
    protected ActivityShowLocalTelNumBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
    }
}
