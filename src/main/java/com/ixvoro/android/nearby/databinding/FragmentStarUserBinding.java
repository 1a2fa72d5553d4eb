/*
 * Abstract data-binding holder for a layout with one button, two text inputs and a title label. It
 * keeps final references to those four views so callers can reach them directly.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStarUserBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView titleText;

    /**
     * Each view argument is stored unchanged in its matching final field. The subclass passes them
     * in already cast from its bindings array.
     */
    protected FragmentStarUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, EditText firstEditText, EditText secondEditText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.titleText = titleText;
    }
}
