/*
 * Exposes the single image view of the photo layout as a non-null field, set by the subclass
 * through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoView;

    protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }
}
