/*
 * Wraps a layout whose only named child is an ImageView. The constructor stores it in a final
 * field after ActivityWebUrlCopyBindingImpl has located it.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebUrlCopyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected ActivityWebUrlCopyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
