/*
 * Holds non-null references to the three views of the post qr layout, an image view and two text
 * views. The subclass sets them through the protected constructor from slots 1 to 3 of its
 * bindings array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPostQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    protected ActivityPostQrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBack, TextView textFirst, TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
