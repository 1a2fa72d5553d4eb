/*
 * Holds references to a LinearLayout and two TextViews of one layout. A subclass passes them in,
 * and the constructor assigns each to its final field once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ManuallyCompletePhoneLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText share a type, so only their position decides which field receives
     * which view.
     */
    protected ManuallyCompletePhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
