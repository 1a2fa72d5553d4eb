/*
 * Concrete binding over a three-slot layout: the root linear layout at 0, the included toolbar
 * binding at 1 and a switch button at 2, which goes to the base constructor. There are no
 * variables or observed fields, so a rebind clears one dirty bit and runs the toolbar's bindings.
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

public class ActivityVoiceRemindBindingImpl extends ActivityVoiceRemindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @Nullable
  private final ToolbarBinding toolbarBinding;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Starts at -1; invalidateAll sets it to 0x1, and executeBindings sets it to 0.
   */
  private long dirtyFlags = -1;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0 contains the toolbar include, whose binding goes in slot 1; there are three slots in
    // all, the same count mapBindings uses.
    includedLayouts.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131297318, 2);
  }

  public ActivityVoiceRemindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
        includedLayouts, viewIdMap));
  }

  private ActivityVoiceRemindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.suke.widget.SwitchButton) bindings[2]);
    this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[1];
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root view with this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    toolbarBinding.invalidateAll();
    // Schedules executeBindings rather than running it at once.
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
