/*
 * Holds six view references of one layout as public final fields, set once in the constructor in
 * parameter order. A subclass fills them from slots 1 to 6 of its bindings array. No other state
 * is kept.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class LayoutRefreshNoticeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox a;

    @NonNull
    public final PtrFrameLayout b;

    @NonNull
    public final BestRecyclerView c;

    @NonNull
    public final View d;

    @NonNull
    public final TextView e;

    @NonNull
    public final View f;

    /**
     * The six view parameters must follow slots 1 to 6 of the subclass's id table, in that order.
     */
    protected LayoutRefreshNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox a, PtrFrameLayout b, BestRecyclerView c, View d, TextView e, View f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
