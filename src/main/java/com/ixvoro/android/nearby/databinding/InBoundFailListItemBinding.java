/*
 * Abstract binding for a list item layout that exposes no child views; it only forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundFailListItemBinding extends ViewDataBinding {
    protected InBoundFailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
