/*
 * Holds four views of a screen as public final fields: an ImageView, a Material TabLayout, a
 * TextView and an AppCompat Toolbar. Each is passed once to the constructor by the generated
 * subclass.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class MessageFailureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters match the subclass's casts of bindings[1] to bindings[4] in order.
     */
    protected MessageFailureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TabLayout tabLayout, TextView titleView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
