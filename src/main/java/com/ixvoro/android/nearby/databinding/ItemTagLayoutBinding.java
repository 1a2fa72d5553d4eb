/*
 * Declares the base binding for a tag layout, exposing as final fields a divider View, three
 * TextViews named first, second and third, and the enclosing tag LinearLayout. The subclass passes
 * all five once through the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTagLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView thirdText;

    /**
     * The divider is typed only as View, so callers get no widget-specific methods on it.
     */
    protected ItemTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView firstText, TextView secondText, LinearLayout tagLayout, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.tagLayout = tagLayout;
        this.thirdText = thirdText;
    }
}
