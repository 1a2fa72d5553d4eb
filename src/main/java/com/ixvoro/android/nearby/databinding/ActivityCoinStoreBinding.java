/*
 * Exposes a coin-count text view, a recycler view and a swipe-refresh layout of one screen as
 * public final fields. The subclass passes them once through the protected constructor, and
 * nothing here binds data or listeners to them.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityCoinStoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinNumText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ActivityCoinStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView coinNumText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinNumText = coinNumText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
