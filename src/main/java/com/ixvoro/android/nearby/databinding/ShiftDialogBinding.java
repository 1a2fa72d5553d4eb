/*
 * Exposes eight views of a dialog layout as final fields: two Buttons, two CheckBoxes and four
 * TextViews. ShiftDialogBindingImpl casts each view from its slot and passes them here in
 * parameter order. Reordering the parameters therefore needs the same reordering of that cast list
 * and its id table.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final CheckBox cbSendMessage;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final CheckBox includeAllCheck;

    @NonNull
    public final TextView shelfText;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvShelf;

    /**
     * Stores each view as given, with no null check. _localFieldCount is forwarded to
     * ViewDataBinding, which uses it to size its observed-field table.
     */
    protected ShiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, CheckBox cbSendMessage, Button confirmButton, CheckBox includeAllCheck, TextView shelfText, TextView tvCancel, TextView tvConfirm, TextView tvShelf) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cbSendMessage = cbSendMessage;
        this.confirmButton = confirmButton;
        this.includeAllCheck = includeAllCheck;
        this.shelfText = shelfText;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvShelf = tvShelf;
    }
}
