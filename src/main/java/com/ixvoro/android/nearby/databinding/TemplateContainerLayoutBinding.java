/*
 * Base binding type that exposes a LinearLayout and two TextViews of one layout as public final
 * fields, each set once from the views the subclass maps.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TemplateContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Order is container, subtitleText, titleText; the two TextViews could be swapped without a
     * compile error.
     */
    protected TemplateContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
