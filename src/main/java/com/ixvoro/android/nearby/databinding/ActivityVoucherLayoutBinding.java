/*
 * Abstract binding that keeps a recycler view, a pull-to-refresh frame and two text views supplied
 * by a subclass constructor. It forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityVoucherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondaryText;
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final PtrFrameLayout refreshLayout;
  @NonNull
  public final BestRecyclerView recyclerView;

  /**
   * Fields are declared in the reverse of parameter order; each field takes the parameter of its
   * own name.
   */
  protected ActivityVoucherLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BestRecyclerView recyclerView, PtrFrameLayout refreshLayout,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
