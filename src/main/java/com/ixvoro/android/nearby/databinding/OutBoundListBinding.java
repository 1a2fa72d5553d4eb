/*
 * Exposes five views of one inflated layout as final fields, a RecyclerView, a SwipeRefreshLayout
 * and three TextViews, so callers reach them without looking each one up by id.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class OutBoundListBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Assigns views that the subclass has already found and cast. Arguments come in the
     * alphabetical order of the field names, and the subclass's super call must follow that order.
     */
    protected OutBoundListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView footerView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
