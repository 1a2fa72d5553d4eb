/*
 * Holds typed references to four views of the new-user-register layout; the subclass constructor
 * assigns them once and screen code reads them directly.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewUserRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button accountTypeButton;

    @NonNull
    public final TextView accountTypeText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive in the order that the subclass casts them from its mapped array.
     * _localFieldCount is passed through to the superclass as the number of observed fields.
     */
    protected ActivityNewUserRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button accountTypeButton, TextView accountTypeText, LinearLayout contentLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTypeButton = accountTypeButton;
        this.accountTypeText = accountTypeText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
