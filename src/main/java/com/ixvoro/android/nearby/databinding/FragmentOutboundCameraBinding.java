/*
 * Holds the camera screen's two check boxes and image view as public final fields. The constructor
 * assigns them once from views the concrete subclass pulls out of the inflated layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOutboundCameraBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CheckBox secondCheckBox;

    protected FragmentOutboundCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox firstCheckBox, ImageView imageView, CheckBox secondCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.imageView = imageView;
        this.secondCheckBox = secondCheckBox;
    }
}
