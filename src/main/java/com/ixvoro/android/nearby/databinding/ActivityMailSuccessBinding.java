/*
 * Keeps final references to three TextViews of one screen (title, subtitle and tip text), set once
 * by the protected constructor after ViewDataBinding receives the component, root and local field
 * count.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMailSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    protected ActivityMailSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView tipText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
