/*
 * Exposes the site-locked dialog's cancel and confirm buttons and its message, reject-reason and
 * title text views as public final fields. The subclass constructor supplies the five views in
 * that parameter order, and each is assigned once. Callers can then set texts and click listeners
 * on them directly.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSiteLockedBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView rejectReasonText;

    @NonNull
    public final TextView titleText;

    protected DialogSiteLockedBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, TextView messageText, TextView rejectReasonText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.rejectReasonText = rejectReasonText;
        this.titleText = titleText;
    }
}
