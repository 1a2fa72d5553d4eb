/*
 * Holds the single CheckBox of this layout as a final field, which the subclass constructor sets
 * once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewNotShowBinding extends ViewDataBinding {
    /**
     * The field is typed as CheckBox, so the view mapped to slot 1 must be one.
     */
    @NonNull
    public final CheckBox checkBox;

    protected ViewNotShowBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
