/*
 * Holds three views of one layout, two TextViews and an ImageView, in final fields that a subclass
 * sets once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderManagerItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameter order matches field order. The two TextViews can be swapped without a compile
     * error, so the caller's order decides which view each field gets.
     */
    protected OrderManagerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView detailView, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
