/*
 * Holds the views of the coupon-order item in ten final fields: two plain Views followed by eight
 * TextViews, in the order a subclass passes them to the constructor. Swapping two arguments of the
 * same type still compiles but leaves each field holding the other's view. Nothing here binds
 * data.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUseCouponOrderBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final View b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    protected ItemUseCouponOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
