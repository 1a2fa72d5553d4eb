/*
 * Gives typed access to the recycler view and the SwipeRefreshLayout of the swipe refresh list
 * layout and inflates that layout into its concrete binding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class LayoutSwipeRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The subclass casts its slots to these exact types.
     */
    protected LayoutSwipeRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount, BestRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static LayoutSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is returned unattached; the
        // caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_swipe_refresh_list, null, false);
    }
}
