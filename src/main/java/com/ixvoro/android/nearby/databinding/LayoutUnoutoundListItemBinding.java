/*
 * Holds ten views of the unoutound list item layout as public final fields: a CheckBox, an
 * ImageView, a plain View, two of the project's EditTextWithTextChangeReceiver and five TextViews,
 * each set once in the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver;

public abstract class LayoutUnoutoundListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox a;

    @NonNull
    public final ImageView b;

    @NonNull
    public final View c;

    @NonNull
    public final EditTextWithTextChangeReceiver d;

    @NonNull
    public final EditTextWithTextChangeReceiver e;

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

    /**
     * Position alone decides the field; the five trailing TextView parameters can be swapped
     * without a compile error.
     */
    protected LayoutUnoutoundListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox a, ImageView b, View c, EditTextWithTextChangeReceiver d, EditTextWithTextChangeReceiver e, TextView f, TextView g, TextView h, TextView i, TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so the views cannot be replaced after construction.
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
