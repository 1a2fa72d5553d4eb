/*
 * Exposes the photo screen's single ImageView as a public final field, set once by the constructor
 * from the view the subclass found in the layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOutboundPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView photoView;

    protected FragmentOutboundPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }
}
