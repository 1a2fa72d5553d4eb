/*
 * Holds the three views of one single-choice dialog item: an image, a text and the linear layout
 * around them. The concrete binding passes these views in when the layout is bound.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleChoiceDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView textView;

    /**
     * Passes the local field count on to ViewDataBinding and keeps each view as given. The fields
     * are final, so the views stay the same for the binding's life.
     */
    protected SingleChoiceDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout itemLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.itemLayout = itemLayout;
        this.textView = textView;
    }
}
