/*
 * Abstract binding that keeps a custom keyboard, a password view and two text views given by a
 * subclass, and hands the binding component, root view and local field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.CustomKeyboardView;
import com.ixvoro.android.nearby.widget.PasswordTextView;

public abstract class ActivityUnbindAccountBinding extends ViewDataBinding {
    @NonNull
    public final CustomKeyboardView keyboard;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final PasswordTextView passwordView;
    @NonNull
    public final TextView tipText;

    /**
     * Parameters put passwordView before confirmText, unlike the field order, so a subclass must
     * pass its views in this parameter order.
     */
    protected ActivityUnbindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomKeyboardView keyboard, PasswordTextView passwordView, TextView confirmText,
        TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboard = keyboard;
        this.confirmText = confirmText;
        this.passwordView = passwordView;
        this.tipText = tipText;
    }

}
