/*
 * Base binding exposing one TextView, selectText, which the generated subclass finds in the
 * inflated layout and passes to the constructor; it stays fixed to that view for the binding's
 * life.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView selectText;

    protected ItemSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView selectText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectText = selectText;
    }
}
