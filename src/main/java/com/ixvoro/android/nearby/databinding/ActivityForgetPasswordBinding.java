/*
 * Exposes a button, two EditText fields and a TextView of one layout as final fields, set once in
 * the constructor. The subclass looks the four views up and passes them in, so callers use them
 * directly instead of searching the view tree.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView textView;

    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, EditText firstEditText, EditText secondEditText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.textView = textView;
    }
}
