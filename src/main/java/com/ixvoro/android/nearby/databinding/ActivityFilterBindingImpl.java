/*
 * Builds the binding for the filter layout with thirteen child views. sViewsWithIds gives each id
 * a slot from 1 to 13, mapBindings gathers them with the root into a 14-slot array, and the
 * private constructor casts each slot to the matching base field. The layout binds no variables,
 * so the flag methods only track whether executeBindings is still pending.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button ids take slots 1 to 5, the custom-time and delegation views take 6 and 7, the
        // RecyclerViews take 8 to 10 and the remaining TextViews take 11 to 13.
        sViewsWithIds.put(R.id.btn_clear_date, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.btn_reset, 3);
        sViewsWithIds.put(R.id.btn_reset_courier, 4);
        sViewsWithIds.put(R.id.btn_reset_express, 5);
        sViewsWithIds.put(R.id.ll_custom_time, 6);
        sViewsWithIds.put(R.id.ll_delegation, 7);
        sViewsWithIds.put(R.id.rv_courier, 8);
        sViewsWithIds.put(R.id.rv_express_company, 9);
        sViewsWithIds.put(R.id.rv_time, 10);
        sViewsWithIds.put(R.id.tv_delegation, 11);
        sViewsWithIds.put(R.id.tv_end_date, 12);
        sViewsWithIds.put(R.id.tv_start_date, 13);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root and 1 to 13 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to TextView and slot 7 to LinearLayout, matching the base fields
        // llCustomTime and llDelegation.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (View) bindings[0];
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

    /**
     * Reads the flag inside the lock and returns after releasing it; any non-zero value, including
     * the initial -1, counts as pending.
     */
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
        // Every variable id is accepted; with no variables declared, there is nothing to store.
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
