/*
 * Holds ten views of a layout as final fields with one-letter names. They include an EditText, a
 * PtrFrameLayout, a RecyclerView and a TextView, and the rest are typed as plain Views. The
 * subclass sets every field once through the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityDiscountCouponUseRecordBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final EditText b;

    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final PtrFrameLayout g;

    @NonNull
    public final RecyclerView h;

    @NonNull
    public final View i;

    @NonNull
    public final TextView j;

    /**
     * Argument order must follow the field order a to j, since most arguments share the View type
     * and a swap would still compile.
     */
    protected ActivityDiscountCouponUseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, EditText b, View c, View d, View e, View f, PtrFrameLayout g, RecyclerView h, View i, TextView j) {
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
