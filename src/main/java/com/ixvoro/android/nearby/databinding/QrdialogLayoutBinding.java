/*
 * Holds typed references to the three views of the QR dialog layout: actionButton as a Button,
 * qrImage as an ImageView and titleText as a TextView. The protected constructor assigns each once
 * from the views a subclass supplies.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QrdialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView titleText;

    protected QrdialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageView qrImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.qrImage = qrImage;
        this.titleText = titleText;
    }
}
