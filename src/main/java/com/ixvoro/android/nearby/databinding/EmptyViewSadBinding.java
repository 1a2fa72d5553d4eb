/*
 * Holds the one TextView that a subclass picks out of the inflated layout and passes to the
 * constructor, so callers reach it without a view lookup.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are final and set once in the constructor, so the TextView reference cannot change for
 * the life of the binding.
 */
public abstract class EmptyViewSadBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTextView;

    protected EmptyViewSadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTextView = emptyTextView;
    }
}
