/*
 * Keeps final references to the four views of one list row: a LinearLayout container, an
 * ImageView, and title and subtitle TextViews. A subclass resolves these views and passes them to
 * the constructor, which first forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInterceptListItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    protected ActivityInterceptListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout frameLayout, ImageView imageView, TextView subtitleTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }
}
