/*
 * Declares the my-news binding's six public views: a checkbox, two text views, a BestRecyclerView,
 * a PtrFrameLayout and a LinearLayout. Callers read these fields directly after inflation. The
 * constructor stores each view as passed, in the argument order that matches the subclass's slots
 * 1 to 6.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FragmentMyNewsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    /**
     * A named LinearLayout separate from the binding root, which sits in slot 0 of the bindings
     * array and is not one of these six fields.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView secondTextView;

    /**
     * Two TextView arguments sit side by side, so swapping firstTextView and secondTextView would
     * compile but bind the wrong views.
     */
    protected FragmentMyNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView firstTextView, BestRecyclerView recyclerView, PtrFrameLayout refreshLayout, LinearLayout rootLayout, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.firstTextView = firstTextView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.secondTextView = secondTextView;
    }
}
