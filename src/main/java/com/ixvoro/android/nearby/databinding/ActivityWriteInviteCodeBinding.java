/*
 * Gives callers the invite-code EditText and the submit Button of its layout as final fields. They
 * are assigned once in the constructor from views that ActivityWriteInviteCodeBindingImpl has
 * located.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWriteInviteCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText inviteCodeInput;

    @NonNull
    public final Button submitButton;

    /**
     * The argument order fixes which slot feeds which field: slot 1 feeds inviteCodeInput and slot
     * 2 feeds submitButton.
     */
    protected ActivityWriteInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inviteCodeInput, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteCodeInput = inviteCodeInput;
        this.submitButton = submitButton;
    }
}
