/*
 * Keeps final references to the two text views and the LinearLayout of an outbound selection row,
 * which the subclass constructor sets once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOutBoundSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView secondTextView;

    /**
     * Parameter order matches slots 1 to 3 in the subclass: first text, item layout, then second
     * text.
     */
    protected ViewOutBoundSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, LinearLayout itemLayout, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.itemLayout = itemLayout;
        this.secondTextView = secondTextView;
    }
}
