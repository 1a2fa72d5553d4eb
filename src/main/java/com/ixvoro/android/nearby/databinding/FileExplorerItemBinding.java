/*
 * Exposes one ImageView from the layout as a final field, set by the subclass from its mapped view
 * array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileExplorerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * The ImageView is stored without a null check; the subclass passes slot 1 of the mapped array
     * here.
     */
    protected FileExplorerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
