/*
 * Keeps references to the six views of a dialog layout: two Buttons, two EditTexts and two
 * TextViews. A subclass supplies them to the protected constructor, which stores each in a final
 * field once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ManualDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etBillCode;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * The view arguments pair up by type: btnCancel and btnConfirm are both Buttons, etBillCode
     * and inputEditText both EditTexts, and the last two both TextViews. Within each pair, order
     * is the only thing that decides which field gets which view.
     */
    protected ManualDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnConfirm, EditText etBillCode, EditText inputEditText, TextView messageText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etBillCode = etBillCode;
        this.inputEditText = inputEditText;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
