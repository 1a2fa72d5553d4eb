/*
 * Builds the concrete withdrawal-layout binding. A static table gives each of nine view ids a
 * slot, mapBindings fills a slot array from the inflated root, and the private constructor casts
 * slots 1 to 9 into the parent's typed fields. After that it registers the binding on the root and
 * calls invalidateAll to mark it dirty. No data is bound, so the rebind path only manages the
 * dirty flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityWithDrawBindingImpl extends ActivityWithDrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts, so no include table is needed.
        sIncludes = null;
        // Slots run 1 to 9 in the order of the parent constructor's parameters, and slot 0 belongs
        // to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_layout, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.et_amount, 3);
        sViewsWithIds.put(R.id.iv_account_type, 4);
        sViewsWithIds.put(R.id.tv_account_name, 5);
        sViewsWithIds.put(R.id.tv_account_type, 6);
        sViewsWithIds.put(R.id.tv_actual_amount, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.tv_fee, 9);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts as -1 (all bits set), then the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityWithDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root plus nine ids. For example, R.id.et_amount is slot 3 and is
        // cast to EditText for etAmount, so a layout change to that view's type without changing
        // the cast fails at construction with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityWithDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root from slot 0 loses its mapping tag, and setRootTag then associates this binding
        // with the root view.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the read in hasPendingBindings and the reset
        // in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are defined, so every id returns true and nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so false is returned for any field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
