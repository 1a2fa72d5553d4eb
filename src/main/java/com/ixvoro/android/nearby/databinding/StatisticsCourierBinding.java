/*
 * Holds final, non-null references to four views of one layout: a BestRecyclerView, a
 * SwipeRefreshLayout and two text views. The subclass fills them once through the protected
 * constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class StatisticsCourierBinding extends ViewDataBinding {
    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * Parameters arrive in the order in which the subclass casts its looked-up views. Keep both
     * sides in step when a view is added; swapping the two TextViews would compile but bind the
     * wrong text.
     */
    protected StatisticsCourierBinding(Object _bindingComponent, View _root, int _localFieldCount, BestRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView textFirst, TextView textSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
