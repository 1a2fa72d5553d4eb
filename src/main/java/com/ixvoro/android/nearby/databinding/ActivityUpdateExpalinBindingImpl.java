/*
 * Concrete binding for a three-slot layout, with the root linear layout in slot 0, the included
 * toolbar's binding in slot 1 and a recycler view in slot 2. All three are found by one
 * mapBindings pass in the public constructor. There are no variables or observed fields, so the
 * dirty state is a single bit and every rebind just runs the toolbar's bindings.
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

import com.ixvoro.android.nearby.hprint.R;

public class ActivityUpdateExpalinBindingImpl extends ActivityUpdateExpalinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Three slots; the size must match the count given to mapBindings and cover slot 2, the
    // highest slot used.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297282, 2);
  }

  @Nullable
  private final ToolbarBinding toolbarBinding;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Set to -1 at creation. invalidateAll sets bit 0x1, and executeBindings clears it to 0.
   */
  private long dirtyFlags = -1;

  public ActivityUpdateExpalinBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
        includedLayouts, viewIdMap));
  }

  private ActivityUpdateExpalinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to match this view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Passes invalidation on to the included toolbar, so its own bindings are redone in the same
    // pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }

}
