/*
 * Finds the courier-info screen's thirteen views and passes them to the parent's fields. The
 * static table assigns each view id a slot from 1 to 13. mapBindings fills a 14-slot array from
 * the root, and the private constructor casts each slot to the parent's parameter type. The dirty
 * flag is the only state: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without changing any view.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityModifyCourierInfoBindingImpl extends ActivityModifyCourierInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here follows the parent's parameter order. For example, et_q9_courier_code is
        // slot 4 and becomes the fourth argument, etQ9CourierCode, while ll_pre_site at slot 5
        // starts the LinearLayout run.
        sViewsWithIds.put(R.id.et_area_code, 1);
        sViewsWithIds.put(R.id.et_courier_name, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.et_q9_courier_code, 4);
        sViewsWithIds.put(R.id.ll_pre_site, 5);
        sViewsWithIds.put(R.id.ll_q9_info, 6);
        sViewsWithIds.put(R.id.ll_site, 7);
        sViewsWithIds.put(R.id.tv_area_code_guide, 8);
        sViewsWithIds.put(R.id.tv_courier_code_guide, 9);
        sViewsWithIds.put(R.id.tv_express_company, 10);
        sViewsWithIds.put(R.id.tv_pre_site, 11);
        sViewsWithIds.put(R.id.tv_pre_site_guide, 12);
        sViewsWithIds.put(R.id.tv_site, 13);
    }

    @NonNull
    private final View mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityModifyCourierInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the thirteen id entries; the size must be at least the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityModifyCourierInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a table entry pointing at the wrong
        // kind of view would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root tag once mapping has used it; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind request, so the requested pass finds it
        // non-zero.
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
        // The layout declares no variables; any id is ignored and true is returned regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
