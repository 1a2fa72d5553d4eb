/*
 * Gives typed access to one ImageView, set once by the protected constructor that
 * HelpDialogBindingImpl calls with slot 1 of its mapped views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HelpDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView helpImage;

    protected HelpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView helpImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpImage = helpImage;
    }
}
