/*
 * Exposes the receiver tag screen's list and its SwipeRefreshLayout container as final fields,
 * each filled once from the views the subclass passes in; the subclass passes the layout's root as
 * the refresh layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityReceiverTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /** The same view as refreshLayout. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected ActivityReceiverTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.swipeRefreshLayout = refreshLayout;
  }
}
