/*
 * Holds the push dialog's content text, image and title views as public final fields, so callers
 * reach them directly without lookups. Each field is assigned once from the subclass constructor's
 * arguments, in that parameter order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPushBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView title;

    protected DialogPushBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, ImageView imageView, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.imageView = imageView;
        this.title = title;
    }
}
