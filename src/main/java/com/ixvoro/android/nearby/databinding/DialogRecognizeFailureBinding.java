/*
 * Exposes the recognize-failure dialog's action and confirm buttons, input field and message text
 * as public final fields. The subclass constructor passes the four views in parameter order, and
 * each field is set once here. The EditText field lets callers read what the user typed.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRecognizeFailureBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView messageText;

    protected DialogRecognizeFailureBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, Button confirmButton, EditText inputEdit, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.inputEdit = inputEdit;
        this.messageText = messageText;
    }
}
