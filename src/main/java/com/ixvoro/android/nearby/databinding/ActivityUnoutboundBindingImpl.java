/*
 * Concrete binding that finds the screen's views once through mapBindings and hands them to the
 * base class, with the toolbar included at the root. Slot 0 holds the root linear layout, slot 1
 * the toolbar binding, and slots 2 to 6 the other views. There are no variables or observed
 * fields, so rebinding only clears one dirty bit and runs the toolbar's bindings.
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

public class ActivityUnoutboundBindingImpl extends ActivityUnoutboundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @Nullable
  private final ToolbarBinding toolbarBinding;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1, and executeBindings returns it
   * to 0. Any non-zero value makes hasPendingBindings report true.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    // The toolbar include sits under root slot 0 and its binding fills slot 1. The seven slots
    // match the count passed to mapBindings.
    includedLayouts.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297135, 2);
    viewIdMap.put(2131297196, 3);
    viewIdMap.put(2131296416, 4);
    viewIdMap.put(2131297743, 5);
    viewIdMap.put(2131296395, 6);
  }

  public ActivityUnoutboundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7,
        includedLayouts, viewIdMap));
  }

  private ActivityUnoutboundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 6 button, 4 check box, 2 refresh frame, 3 recycler view and 5 text view. The
    // base constructor also copies each view into its one-letter alias.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[6],
        (android.widget.CheckBox) bindings[4], (in.srain.cube.views.ptr.PtrFrameLayout) bindings[2],
        (com.ixvoro.android.nearby.widget.recycler.BestRecyclerView) bindings[3],
        (android.widget.TextView) bindings[5]);
    this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after toolbarBinding is set, since invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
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
