/*
 * Holds final, non-null references to eight views of one layout: a plain View, a BestRecyclerView,
 * a SwipeRefreshLayout and five text views. The subclass finds them in the inflated tree and
 * passes them to the protected constructor, which assigns each field once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class StatisticsSendBinding extends ViewDataBinding {
    @NonNull
    public final View filterView;

    @NonNull
    public final TextView printCountText;

    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView rejectCountText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView unprintCountText;

    /**
     * Parameters run in slot order 1 to 8 of the subclass's id table. Because filterView is typed
     * as a plain View, any view type under that id casts without error.
     */
    protected StatisticsSendBinding(Object _bindingComponent, View _root, int _localFieldCount, View filterView, TextView printCountText, BestRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView rejectCountText, TextView titleText, TextView totalCountText, TextView unprintCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
        this.printCountText = printCountText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rejectCountText = rejectCountText;
        this.titleText = titleText;
        this.totalCountText = totalCountText;
        this.unprintCountText = unprintCountText;
    }
}
