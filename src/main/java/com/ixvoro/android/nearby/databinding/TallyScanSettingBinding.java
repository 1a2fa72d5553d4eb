/*
 * Base binding type that holds sixteen child views of one layout in public final fields named a to
 * p, typed as View, TextView, EditText, LinearLayout and CheckBox. The subclass maps the views and
 * passes them in parameter order, and each field is set once in the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TallyScanSettingBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final TextView b;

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
    public final LinearLayout h;

    @NonNull
    public final CheckBox i;

    @NonNull
    public final EditText j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    @NonNull
    public final EditText n;

    @NonNull
    public final TextView o;

    @NonNull
    public final View p;

    /**
     * Many parameters share a type, so a view passed in the wrong position compiles and binds
     * silently; the order must match the subclass's bindings indexes 1 to 16.
     */
    protected TallyScanSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, TextView b, EditText c, View d, View e, View f, View g, LinearLayout h, CheckBox i, EditText j, TextView k, TextView l, TextView m, EditText n, TextView o, View p) {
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
