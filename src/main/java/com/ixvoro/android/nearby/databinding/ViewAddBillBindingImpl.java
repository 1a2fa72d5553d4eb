/*
 * Wires the add-bill layout to its binding. mapBindings scans the tree into a twelve-slot array,
 * with the root at index 0 and the eleven ids of sViewsWithIds at 1 to 11, and the private
 * constructor casts each slot to the type the superclass expects. No data is bound, so the rebind
 * cycle is only the dirty flag being set by invalidateAll and cleared by executeBindings.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ViewAddBillBindingImpl extends ViewAddBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the alphabetical order of the ids, and the constructor's casts read
        // them in that same order; for example, tv_confirm at 10 becomes the tenth view argument.
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.b, 2);
        sViewsWithIds.put(R.id.bill_code_edit, 3);
        sViewsWithIds.put(R.id.et_bill_code, 4);
        sViewsWithIds.put(R.id.extra_option_view, 5);
        sViewsWithIds.put(R.id.extra_tip_view, 6);
        sViewsWithIds.put(R.id.g, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.tv_company_label, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
        sViewsWithIds.put(R.id.tv_express, 11);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ViewAddBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve equals one root slot plus the eleven ids, and it must stay in step with the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewAddBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on the root.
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
        // Returns true for any id but keeps nothing, because this binding declares no variables to
        // update.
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
