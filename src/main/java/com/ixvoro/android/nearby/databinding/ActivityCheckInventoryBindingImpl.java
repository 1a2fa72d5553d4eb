/*
 * Builds the inventory-check binding. The static table assigns ten view ids slots 1 to 10 in
 * alphabetical order of id name, and mapBindings gathers an eleven-slot array with the root at 0.
 * The private constructor then casts each slot, including the ScanLine and ScanPreview views, to
 * the parent's field types. With no variables or observed fields, the only bound state is the
 * dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityCheckInventoryBindingImpl extends ActivityCheckInventoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast at the same index below. For example, slot 6 must
        // hold a ScanLine and slot 8 a ScanPreview, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.flash_button, 1);
        sViewsWithIds.put(R.id.out_inventory_count_text, 2);
        sViewsWithIds.put(R.id.pickup_result_text, 3);
        sViewsWithIds.put(R.id.problem_pickup_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.scan_line, 6);
        sViewsWithIds.put(R.id.scan_mode_text, 7);
        sViewsWithIds.put(R.id.scan_preview, 8);
        sViewsWithIds.put(R.id.shelf_name_text, 9);
        sViewsWithIds.put(R.id.tip_text, 10);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityCheckInventoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCheckInventoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixvoro.android.bscan.core.scan.ScanLine) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ixvoro.android.bscan.core.scan.ScanPreview) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding under its own tag.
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
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Once cleared, hasPendingBindings stays false until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
}
