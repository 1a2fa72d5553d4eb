/*
 * Creates the receiver edit binding: mapBindings resolves the root at slot 0 and eight ids at
 * slots 1 to 8 into a nine-entry array, and the private constructor casts them into the parent's
 * view fields. Without includes or variables, the rebind cycle only sets and clears dirtyFlags.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityReceiverEditBindingImpl extends ActivityReceiverEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.back_view, 2);
    // receiver_title_view sits at slot 3, the slot later passed as titleView, while edit_view at
    // slot 5 fills the headerTitle parameter.
    viewIds.put(R.id.receiver_title_view, 3);
    viewIds.put(R.id.empty_layout, 4);
    viewIds.put(R.id.edit_view, 5);
    viewIds.put(R.id.recycler_view, 6);
    viewIds.put(R.id.add_button, 7);
    viewIds.put(R.id.more_button, 8);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public ActivityReceiverEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine entries: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private ActivityReceiverEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order; a layout view whose type differs from its cast
    // throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (com.ixvoro.android.nearby.widget.recycler.BestRecyclerView) bindings[6],
        (android.widget.RelativeLayout) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[1],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3],
        (android.widget.Button) bindings[7], (android.widget.Button) bindings[8]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves one dirty bit set and requests a rebind, so executeBindings runs for the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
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
