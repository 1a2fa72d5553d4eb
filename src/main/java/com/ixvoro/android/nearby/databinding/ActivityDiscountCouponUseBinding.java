/*
 * Holds six views of a layout as final fields with one-letter names: a plain View, a RecyclerView
 * and four TextViews, in that order. The subclass passes them to the constructor once, in the same
 * order as the fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDiscountCouponUseBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final RecyclerView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    protected ActivityDiscountCouponUseBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, RecyclerView b, TextView c, TextView d, TextView e, TextView f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
