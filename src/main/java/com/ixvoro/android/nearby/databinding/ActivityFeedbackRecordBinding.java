/*
 * Exposes a layout's BestRecyclerView and SwipeRefreshLayout as final fields, so callers can set
 * up the list and the pull-to-refresh control directly; the subclass looks up both views and
 * passes them to the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class ActivityFeedbackRecordBinding extends ViewDataBinding {
    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ActivityFeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, BestRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
