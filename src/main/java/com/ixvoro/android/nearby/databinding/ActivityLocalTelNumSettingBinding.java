/*
 * Keeps final references to the four views of a form: EditTexts for a local number and a telephone
 * number, a confirm Button and a tip TextView. They are set once in the protected constructor,
 * after ViewDataBinding receives the component, root and local field count.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocalTelNumSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText localNumEdit;

    @NonNull
    public final EditText telNumEdit;

    @NonNull
    public final TextView tipText;

    protected ActivityLocalTelNumSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, EditText localNumEdit, EditText telNumEdit, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.localNumEdit = localNumEdit;
        this.telNumEdit = telNumEdit;
        this.tipText = tipText;
    }
}
