/*
 * Abstract binding that exposes two Buttons and four TextViews from its layout as public final
 * fields. The protected constructor takes all six views in a fixed order after the standard
 * ViewDataBinding arguments and stores each one, so a subclass must pass them in exactly that
 * order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmInboundDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final TextView tvMessage;

    protected ConfirmInboundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, Button btnDelete, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.btnDelete = btnDelete;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.tvMessage = tvMessage;
    }
}
