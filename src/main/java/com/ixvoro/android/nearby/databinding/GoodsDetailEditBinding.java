/*
 * Abstract binding that holds sixteen views of an edit layout as final fields a through p: four
 * plain Views, two EditTexts, one ImageView and nine TextViews. Each field is set once from the
 * matching constructor argument. The subclass supplies them already cast from bindings slots 1–16.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsDetailEditBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final EditText b;

    @NonNull
    public final TextView c;

    @NonNull
    public final EditText d;

    @NonNull
    public final TextView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    /**
     * Types are fixed by position: b and d must be EditText and f an ImageView, matching the casts
     * in GoodsDetailEditBindingImpl. Otherwise construction fails.
     */
    protected GoodsDetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, EditText b, TextView c, EditText d, TextView e, ImageView f, View g, View h, View i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p) {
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
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
