/*
 * Creates the binding for a submit form with a nested toolbar binding. mapBindings fills thirteen
 * slots: the root at 0, the included toolbar's binding at 1, and the views listed in viewIds at 2
 * to 12, which the private constructor casts and hands to the parent. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are each forwarded to the toolbar
 * binding, so the nested layout rebinds whenever this one does.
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

public class ActivityProblemSubmitBindingImpl extends ActivityProblemSubmitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // The include tagged toolbar inside the view at slot 0 is inflated from R.layout.toolbar and
    // its binding is stored at slot 1, which is why viewIds starts at 2.
    includes.setIncludes(0,
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.content_layout, 2);
    viewIds.put(R.id.camera_view, 3);
    viewIds.put(R.id.upload_view, 4);
    viewIds.put(R.id.tag_picker_layout, 5);
    viewIds.put(R.id.tag_picker, 6);
    viewIds.put(R.id.tag_add_view, 7);
    viewIds.put(R.id.problem_tag_layout, 8);
    viewIds.put(R.id.notice_view, 9);
    viewIds.put(R.id.content_edit, 10);
    viewIds.put(R.id.problem_info_layout, 11);
    viewIds.put(R.id.count_tv, 12);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final ToolbarBinding toolbarBinding;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 1.
   */
  private long dirtyFlags = -1;
  public ActivityProblemSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
  }
  private ActivityProblemSubmitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[10],
        (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[3],
        (android.widget.LinearLayout) bindings[2], (android.widget.EditText) bindings[6],
        (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[9]);
    this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[1];
    // Links the toolbar binding as a child of this binding.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the scheduled first bind sees a fully built
    // object.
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
    // A clean parent still reports pending work while the toolbar has unapplied changes.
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
    // Clears this binding's flags before running the toolbar's bindings; this layout has nothing
    // of its own to apply.
    executeBindingsOn(toolbarBinding);
  }
}
