/*
 * Holds typed references to the four views of the pay password layout: a custom keyboard, a
 * password display and two text views. Callers reach them without looking them up by id. The
 * subclass fills them through the protected constructor, in the order of its bindings array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.CustomKeyboardView;
import com.ixvoro.android.nearby.widget.PasswordTextView;

public abstract class ActivityPayPasswordBinding extends ViewDataBinding {
    @NonNull
    public final CustomKeyboardView keyboard;

    @NonNull
    public final PasswordTextView passwordView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    protected ActivityPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomKeyboardView keyboard, PasswordTextView passwordView, TextView tipText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboard = keyboard;
        this.passwordView = passwordView;
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
