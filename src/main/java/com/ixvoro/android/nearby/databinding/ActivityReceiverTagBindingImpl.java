/*
 * Creates the receiver tag binding for a layout whose root, at slot 0, is the SwipeRefreshLayout
 * handed to the parent. A LinearLayout at slot 1 holds the toolbar include, whose binding is
 * stored at slot 2, and the list lands at slot 3 through viewIds. Invalidation, pending checks,
 * the lifecycle owner and execution all reach the toolbar binding as well.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvoro.android.nearby.R;

public class ActivityReceiverTagBindingImpl extends ActivityReceiverTagBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Index 1 names the LinearLayout containing the include, so the toolbar binding takes slot 2
    // and the list moves to slot 3.
    includes.setIncludes(1,
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.recycler_view, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final ToolbarBinding toolbarBinding;

  private long dirtyFlags = -1;
  public ActivityReceiverTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private ActivityReceiverTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
    // The field named rootLayout gets slot 1, the inner LinearLayout, not the root view at slot 0.
    this.rootLayout = (android.widget.LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    // refreshLayout holds slot 0, so this clears the root view's tag, as the other screens do with
    // their rootLayout.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
}
