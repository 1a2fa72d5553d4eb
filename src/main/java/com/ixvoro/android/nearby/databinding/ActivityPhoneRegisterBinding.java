/*
 * Holds non-null references to the six views of the phone register layout: a button, a check box,
 * two edit texts and two text views, one of them for protocol text. The subclass supplies them
 * through the protected constructor from its bindings array. There they sit in slots 1 to 6, in
 * the same order as the parameters here.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhoneRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final TextView protocolTextView;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final TextView textView;

    protected ActivityPhoneRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, CheckBox checkBox, EditText firstEditText, TextView protocolTextView, EditText secondEditText, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.firstEditText = firstEditText;
        this.protocolTextView = protocolTextView;
        this.secondEditText = secondEditText;
        this.textView = textView;
    }
}
