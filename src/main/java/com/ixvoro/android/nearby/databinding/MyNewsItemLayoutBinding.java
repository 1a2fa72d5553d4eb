/*
 * Exposes five views of one item layout as final fields: a CheckBox, an ImageView and three
 * TextViews. A subclass fills them once through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyNewsItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * View arguments come in alphabetical field order. The three TextView parameters can be
     * swapped without a compile error, so callers must keep this order.
     */
    protected MyNewsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView firstTextView, ImageView imageView, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.firstTextView = firstTextView;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
