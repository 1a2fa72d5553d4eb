/*
 * Creates the binding for a scan screen rooted in a CoordinatorLayout, with scan preview and scan
 * line views, a list, and several image and text views. mapBindings places the root at slot 0 and
 * each id in viewIds at slots 1 to 12, and the private constructor casts those slots into the
 * parent's parameters. No includes or variables exist, so binding work reduces to setting and
 * clearing dirtyFlags.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityQuickInboundBindingImpl extends ActivityQuickInboundBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.scan_preview, 1);
    viewIds.put(R.id.toolbar, 2);
    viewIds.put(R.id.scan_line, 3);
    viewIds.put(R.id.torch_layout, 4);
    viewIds.put(R.id.keyboard_input_view, 5);
    viewIds.put(R.id.toolbar_layout, 6);
    viewIds.put(R.id.recycler_view, 7);
    viewIds.put(R.id.right_info_layout, 8);
    viewIds.put(R.id.problem_info_layout, 9);
    viewIds.put(R.id.record_text_tv, 10);
    viewIds.put(R.id.problem_tag_view, 11);
    viewIds.put(R.id.problem_middle_line, 12);
  }

  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  private long dirtyFlags = -1;
  public ActivityQuickInboundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one slot for the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
  }
  private ActivityQuickInboundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are passed in the parent's parameter order, not slot order, so slots 12, 11 and 6
    // come first. Changing a view's type in the layout means changing its cast here.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[6],
        (android.widget.LinearLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[7],
        (com.ixvoro.android.bscan.core.scan.ScanLine) bindings[3], (com.ixvoro.android.bscan.core.scan.ScanPreview) bindings[1],
        (androidx.appcompat.widget.Toolbar) bindings[2], (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings, which here only clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, although nothing is stored.
    boolean variableSet = true;
      return variableSet;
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
  }
}
