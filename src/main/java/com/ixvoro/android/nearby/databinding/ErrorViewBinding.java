/*
 * Gives callers the layout's LinearLayout child with id root_layout, which the subclass finds and
 * passes to the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The LinearLayout argument comes from slot 1 of the subclass's mapped array and is stored
     * as-is, without checking it for null.
     */
    protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
