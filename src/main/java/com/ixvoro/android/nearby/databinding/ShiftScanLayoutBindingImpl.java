/*
 * Connects an inflated scanning layout to the seven view fields of ShiftScanLayoutBinding. The
 * static table gives each view id a slot, mapBindings returns an 8-slot array from the root, and
 * the private constructor casts slots 1 to 7, custom scan views included, into the superclass in
 * order. The dirty flag marks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ShiftScanLayoutBindingImpl extends ShiftScanLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the superclass parameter order. For example, R.id.bill_edit maps to
        // slot 4, so bindings[4] is cast to EditText and becomes billEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_preview, 1);
        sViewsWithIds.put(R.id.scan_line, 2);
        sViewsWithIds.put(R.id.shelf_text, 3);
        sViewsWithIds.put(R.id.bill_edit, 4);
        sViewsWithIds.put(R.id.add_text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.shift_button, 7);
    }

    @NonNull
    private final View mboundView0;

    /**
     * All bits are set initially, then the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1;

    public ShiftScanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is root slot 0 plus the seven ids numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShiftScanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to the ScanPreview and ScanLine classes, so a layout holding a
        // different view type under those ids fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixvoro.android.bscan.core.scan.ScanPreview) bindings[1]
            , (com.ixvoro.android.bscan.core.scan.ScanLine) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag that let mapBindings identify the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that hasPendingBindings reads a consistent value.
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
        // The value is not kept, and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no expressions to apply and only marks the binding as current.
            mDirtyFlags = 0;
        }
    }
}
