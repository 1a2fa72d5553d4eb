/*
 * Builds the concrete binding for the search screen: the public constructor lets mapBindings walk
 * the inflated tree into a six-slot array, and the private constructor casts those slots into the
 * parent's view fields. The layout declares no variables or expressions, so the rebind cycle of
 * invalidateAll, requestRebind and executeBindings only moves dirtyFlags between set and clear.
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

public class ActivityProblemSearchBindingImpl extends ActivityProblemSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use 1 to
    // 5 and the array passed to mapBindings has 6 entries.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.search_input, 2);
    viewIds.put(R.id.clear_view, 3);
    viewIds.put(R.id.record_text_tv, 4);
    viewIds.put(R.id.recycler_view, 5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public ActivityProblemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
  }
  private ActivityProblemSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, search_input is mapped to 2, so bindings[2] is the EditText passed as
    // searchInput; each cast must match the view type in the layout or a ClassCastException is
    // thrown.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[2],
        (android.widget.ImageView) bindings[3], (com.ixvoro.android.nearby.widget.recycler.BestRecyclerView) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[4]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
