/*
 * Declares the base binding for a receiver row, holding its icon ImageView and its name and phone
 * TextViews as public final fields. The subclass supplies them once in the constructor and they
 * are never reassigned.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleReceiverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView receiverIcon;

    @NonNull
    public final TextView receiverName;

    @NonNull
    public final TextView receiverPhone;

    protected ItemSimpleReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView receiverIcon, TextView receiverName, TextView receiverPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.receiverIcon = receiverIcon;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
    }
}
