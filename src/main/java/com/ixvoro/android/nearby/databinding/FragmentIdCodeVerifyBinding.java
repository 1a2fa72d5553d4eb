/*
 * Declares the code-verify binding's three public views: the code input, the send-code text and
 * the submit button. The constructor stores them in the slot order the subclass reads, 1 to 3.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIdCodeVerifyBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeEditText;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final Button submitButton;

    /**
     * The argument order must stay in step with the casts in the implementing subclass.
     */
    protected FragmentIdCodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeEditText, TextView sendCodeText, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEditText = codeEditText;
        this.sendCodeText = sendCodeText;
        this.submitButton = submitButton;
    }
}
