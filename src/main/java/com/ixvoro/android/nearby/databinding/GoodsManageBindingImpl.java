/*
 * Builds a GoodsManageBinding from an inflated root view. The static map gives each of thirteen
 * view ids a slot from 1 to 13. mapBindings fills a 14-element array, with slot 0 kept for the
 * root, and the private constructor casts each slot to the type the parent declares. The layout
 * binds no variables or observable fields, so the dirty flag only records whether the pending
 * rebind has run: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class GoodsManageBindingImpl extends GoodsManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must line up with the bindings[] indexes cast below. For example,
        // R.id.cb_select_all maps to 1, so bindings[1] is cast to CheckBox and becomes
        // cbSelectAll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_select_all, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.ll_batch_operation, 3);
        sViewsWithIds.put(R.id.ptr_frame_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.tv_batch_expedite, 7);
        sViewsWithIds.put(R.id.tv_batch_move, 8);
        sViewsWithIds.put(R.id.tv_batch_outbound, 9);
        sViewsWithIds.put(R.id.tv_batch_problem, 10);
        sViewsWithIds.put(R.id.tv_cancel_edit, 11);
        sViewsWithIds.put(R.id.tv_filter, 12);
        sViewsWithIds.put(R.id.tv_select_all, 13);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts at -1 (every bit set) and is overwritten to 1 by invalidateAll at the end of
     * construction. A value of 0 means no rebind is pending.
     */
    private long mDirtyFlags = -1;

    public GoodsManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: thirteen id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GoodsManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (in.srain.cube.views.ptr.PtrFrameLayout) bindings[4]
            , (com.ixvoro.android.nearby.widget.recycler.BestRecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the layout's root view.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because invalidateAll, hasPendingBindings and executeBindings all touch
        // mDirtyFlags and may run on different threads.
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
        // No variables are declared, so the value is ignored and true is returned for any id.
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
