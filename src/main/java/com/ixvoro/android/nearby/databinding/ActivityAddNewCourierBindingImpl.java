/*
 * Binds the add-courier form. mapBindings walks the root's view tree and puts each view whose id
 * is in sViewsWithIds into its slot of a 16-slot array. The private constructor then casts slots 1
 * to 15 into the base type's fields, stores the binding on the root and schedules a rebind.
 * Nothing is bound from data, so each rebind only clears the dirty flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityAddNewCourierBindingImpl extends ActivityAddNewCourierBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fifteen ids fill slots 1 to 15, and slot 0 is kept for the root. For example,
        // R.id.q9_code_edit maps to 11, so bindings[11] becomes q9CodeEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_code_edit, 1);
        sViewsWithIds.put(R.id.area_code_help, 2);
        sViewsWithIds.put(R.id.courier_code_help, 3);
        sViewsWithIds.put(R.id.express_company_select, 4);
        sViewsWithIds.put(R.id.express_company_text, 5);
        sViewsWithIds.put(R.id.mobile_edit, 6);
        sViewsWithIds.put(R.id.name_edit, 7);
        sViewsWithIds.put(R.id.pre_site_help, 8);
        sViewsWithIds.put(R.id.pre_site_select, 9);
        sViewsWithIds.put(R.id.pre_site_text, 10);
        sViewsWithIds.put(R.id.q9_code_edit, 11);
        sViewsWithIds.put(R.id.site_layout, 12);
        sViewsWithIds.put(R.id.site_select, 13);
        sViewsWithIds.put(R.id.site_text, 14);
        sViewsWithIds.put(R.id.submit_button, 15);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityAddNewCourierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 must equal the root slot plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityAddNewCourierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields. The cast type for each slot must match the view in
        // the layout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[15]
            );
        this.mboundView0 = (View) bindings[0];
        // The root is already in slot 0, so its plain view tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
