/*
 * Exposes the bill code and company name TextViews and an ImageView of the wait-to-notify detail
 * layout as final fields. ActivityWaitToNotifyDetailBindingImpl fills them once from views it has
 * already located.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWaitToNotifyDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCodeView;

    @NonNull
    public final TextView companyNameView;

    @NonNull
    public final ImageView imageView;

    /**
     * The subclass passes slots 1, 2 and 3 in this argument order, so reordering the parameters
     * would swap views between fields.
     */
    protected ActivityWaitToNotifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCodeView, TextView companyNameView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCodeView = billCodeView;
        this.companyNameView = companyNameView;
        this.imageView = imageView;
    }
}
