/*
 * Exposes the two radio buttons and two text views of the open-post-service layout as final
 * fields, which the subclass assigns once from its mapped view array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOpenPostServiceBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    /**
     * The arguments must follow the subclass's slot order. Both RadioButtons share a type, so
     * swapping them would still compile but would put the wrong view behind each name.
     */
    protected ActivityOpenPostServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio, TextView tipText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.tipText = tipText;
        this.titleText = titleText;
    }
}
