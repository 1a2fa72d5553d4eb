/*
 * Holds the post-order screen's list and its pull-to-refresh container as public final fields, a
 * BestRecyclerView and a PtrFrameLayout. The constructor assigns them once from views the subclass
 * finds in the layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FragmentPostOrderBinding extends ViewDataBinding {
    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    protected FragmentPostOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, BestRecyclerView recyclerView, PtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
