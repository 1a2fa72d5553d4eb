/*
 * Connects the personal detail layout to its ten views, with no variables or observed fields. The
 * static table assigns each view id a slot from 1 to 10, and mapBindings fills an eleven-slot
 * array from the inflated root. The private constructor casts each slot to the type the parent
 * expects, in parameter order. After that the only state is one dirty flag, set by invalidateAll
 * and cleared by executeBindings without touching any view.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityPersonalDetailBindingImpl extends ActivityPersonalDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the parent's constructor order: site_name_edit at 1 becomes
        // siteNameEdit, and submit_button at 10 becomes submitButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site_name_edit, 1);
        sViewsWithIds.put(R.id.mobile_text, 2);
        sViewsWithIds.put(R.id.address_text, 3);
        sViewsWithIds.put(R.id.area_type_text, 4);
        sViewsWithIds.put(R.id.service_type_text, 5);
        sViewsWithIds.put(R.id.open_hour_begin_edit, 6);
        sViewsWithIds.put(R.id.open_hour_end_edit, 7);
        sViewsWithIds.put(R.id.telephone_edit, 8);
        sViewsWithIds.put(R.id.verify_text, 9);
        sViewsWithIds.put(R.id.submit_button, 10);
    }

    @NonNull
    private final View mboundView0;

    /**
     * -1 sets every bit before construction; invalidateAll in the constructor replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityPersonalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root in slot 0 plus the ten id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view's class differs from the cast here, a ClassCastException is thrown during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
