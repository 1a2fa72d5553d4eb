/*
 * Creates the questionnaire binding with an included toolbar. mapBindings fills eight slots: the
 * root at 0, the toolbar's binding at 1 and six views at 2 to 7, which the private constructor
 * casts in the parent's parameter order. The toolbar binding shares every rebind step, and its
 * pending state counts as this binding's.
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

public class ActivityQuestionnaireLayoutBindingImpl extends ActivityQuestionnaireLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // The include named toolbar in the root view at slot 0 gets its binding placed at slot 1.
    includes.setIncludes(0,
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title_view, 2);
    viewIds.put(R.id.content_view, 3);
    // The view with id count_tv lands at slot 4, and slot 4 is the third TextView passed up, so
    // the parent stores it as footerView.
    viewIds.put(R.id.count_tv, 4);
    viewIds.put(R.id.btn_submit, 5);
    viewIds.put(R.id.tv_start_time, 6);
    viewIds.put(R.id.tv_end_time, 7);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final ToolbarBinding toolbarBinding;

  /**
   * -1 marks every bit dirty until invalidateAll sets the single bit this layout uses.
   */
  private long dirtyFlags = -1;
  public ActivityQuestionnaireLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }
  private ActivityQuestionnaireLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.Button) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
    this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first bind through requestRebind once the toolbar link and root tag are in
    // place.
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
    // Keeps the toolbar binding on the same lifecycle owner as this binding.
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
    // Runs the toolbar's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(toolbarBinding);
  }
}
