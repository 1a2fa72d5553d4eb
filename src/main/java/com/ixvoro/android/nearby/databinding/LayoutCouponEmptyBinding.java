/*
 * Holds two views set once by a subclass, field a as a TextView and field b as a plain View,
 * stored in constructor order. No data is bound here.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCouponEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView a;

    @NonNull
    public final View b;

    protected LayoutCouponEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView a, View b) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
    }
}
