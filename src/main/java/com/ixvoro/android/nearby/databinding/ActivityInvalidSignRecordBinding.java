/*
 * Keeps final references to nine views of one layout: a BestRecyclerView, an EditText and a
 * PtrFrameLayout, with the other six typed as plain View. Fields a to i take the constructor
 * arguments of the same name, in order. Each is marked @NonNull, so a subclass must supply every
 * view, and ViewDataBinding receives the component, root and local field count first.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityInvalidSignRecordBinding extends ViewDataBinding {
    @NonNull
    public final BestRecyclerView a;

    @NonNull
    public final View b;

    @NonNull
    public final EditText c;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final PtrFrameLayout h;

    @NonNull
    public final View i;

    protected ActivityInvalidSignRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, BestRecyclerView a, View b, EditText c, View d, View e, View f, View g, PtrFrameLayout h, View i) {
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
