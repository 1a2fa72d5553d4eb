/*
 * Holds nine view references for one layout: six typed as plain View and three as TextView. A
 * subclass sets them once through the protected constructor, and they are never reassigned.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyBtDeviceBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final TextView e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    /**
     * Parameters are matched to fields by position, a to i. A subclass that passes two same-typed
     * views out of order still compiles and wires the wrong view.
     */
    protected MyBtDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View b, View c, View d, TextView e, View f, View g, TextView h, TextView i) {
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
    }
}
