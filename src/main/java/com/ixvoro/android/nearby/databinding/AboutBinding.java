/*
 * Base binding for a layout with an icon image and a title text, both held in final fields that
 * the constructor sets once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    /**
     * The two views arrive in the order of slots 1 and 2 of the subclass's id table.
     */
    protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
