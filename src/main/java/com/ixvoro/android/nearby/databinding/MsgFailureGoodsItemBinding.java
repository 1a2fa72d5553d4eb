/*
 * Exposes twelve views of a list item as public final fields: one CheckBox, one ImageView, eight
 * TextViews and two plain Views. All are handed to the constructor once by the generated subclass
 * and never reassigned.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MsgFailureGoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final View g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final View j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    /**
     * Each parameter maps to the subclass slot of the same position, from a at bindings[1] through
     * l at bindings[12]; with eight TextView parameters, a change in order would compile yet bind
     * the wrong views.
     */
    protected MsgFailureGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox a, ImageView b, TextView c, TextView d, TextView e, TextView f, View g, TextView h, TextView i, View j, TextView k, TextView l) {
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
    }
}
