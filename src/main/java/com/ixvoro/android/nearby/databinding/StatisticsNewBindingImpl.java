/*
 * Produces a StatisticsNewBinding for an inflated root by letting mapBindings walk the tree once
 * and collect eleven id-tagged views. The private constructor then casts each slot to its field
 * type. The binding declares no variables and registers no observed fields, so its only state is
 * mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it to 0 without changing any view.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class StatisticsNewBindingImpl extends StatisticsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the mapBindings array. Index 0 is the root, so the ids
        // take 1 through 11 in parameter order.
        sViewsWithIds.put(R.id.btn_filter, 1);
        sViewsWithIds.put(R.id.iv_company_logo, 2);
        sViewsWithIds.put(R.id.ll_filter_info, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.tv_date_title, 6);
        sViewsWithIds.put(R.id.tv_filter_name, 7);
        sViewsWithIds.put(R.id.tv_instorage_sum, 8);
        sViewsWithIds.put(R.id.tv_pick_up_sum, 9);
        sViewsWithIds.put(R.id.tv_reject_sum, 10);
        sViewsWithIds.put(R.id.tv_retention_sum, 11);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public StatisticsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StatisticsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count. No observable field is ever registered,
        // which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain tag once mapBindings is done reading the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
