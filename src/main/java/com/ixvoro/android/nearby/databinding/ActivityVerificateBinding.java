/*
 * Abstract binding holding a button, an edit text and a text view that a subclass passes in, with
 * the binding component, root view and local field count forwarded to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVerificateBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView hintText;

    protected ActivityVerificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, EditText codeInput, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.hintText = hintText;
    }

}
