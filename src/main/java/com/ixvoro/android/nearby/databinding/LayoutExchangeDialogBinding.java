/*
 * Holds the exchange dialog's icon ImageView and its subtitle and title TextViews as final fields.
 * A subclass that has already found them sets them once through the constructor; the class itself
 * binds no data.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutExchangeDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected LayoutExchangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
