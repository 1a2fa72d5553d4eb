/*
 * Base binding holding an ImageView ivCurrent and TextViews tvSnippet and tvTitle, which the
 * generated subclass supplies from the inflated layout; the fields are final and marked NonNull,
 * so each is fixed to one view for the binding's life.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCurrent;

    @NonNull
    public final TextView tvSnippet;

    @NonNull
    public final TextView tvTitle;

    protected ItemMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCurrent, TextView tvSnippet, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCurrent = ivCurrent;
        this.tvSnippet = tvSnippet;
        this.tvTitle = tvTitle;
    }
}
