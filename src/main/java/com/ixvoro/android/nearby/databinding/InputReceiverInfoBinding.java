/*
 * Abstract binding for the receiver info layout that exposes receiverLabel, receiverNameInput and
 * receiverPhoneInput, plus a factory that inflates that layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class InputReceiverInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView receiverLabel;

    @NonNull
    public final EditText receiverNameInput;

    @NonNull
    public final EditText receiverPhoneInput;

    protected InputReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView receiverLabel, EditText receiverNameInput, EditText receiverPhoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.receiverLabel = receiverLabel;
        this.receiverNameInput = receiverNameInput;
        this.receiverPhoneInput = receiverPhoneInput;
    }

    @NonNull
    public static InputReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the caller gets a detached root to
        // place itself; DataBindingUtil picks the concrete binding for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.input_receiver_info, null, false);
    }
}
