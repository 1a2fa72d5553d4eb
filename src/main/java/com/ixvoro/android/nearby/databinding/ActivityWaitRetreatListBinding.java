/*
 * Holds a layout's LinearLayout container, the project's BestRecyclerView and a SwipeRefreshLayout
 * as public final fields, fixed by the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class ActivityWaitRetreatListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Each view parameter has a distinct type, so passing views out of order fails either at
     * compile time or at the caller's cast.
     */
    protected ActivityWaitRetreatListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, BestRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
