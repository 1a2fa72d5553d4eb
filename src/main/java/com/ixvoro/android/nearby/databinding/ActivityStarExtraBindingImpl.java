/*
 * Resolves the sixteen id'd views of the site details form and keeps a dirty flag for the rebind
 * cycle. mapBindings walks the root into a seventeen-slot array, and the private constructor casts
 * slots 1 to 16 into the parent's fields. It then clears the root's tag, records this binding on
 * the root, and calls invalidateAll. invalidateAll sets the flag and requests a rebind, and
 * executeBindings then only resets the flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityStarExtraBindingImpl extends ActivityStarExtraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its bindings[] slot. For example, submit_button maps to 15, and the
        // private constructor casts bindings[15] to Button.
        sViewsWithIds.put(R.id.address_layout, 1);
        sViewsWithIds.put(R.id.address_text, 2);
        sViewsWithIds.put(R.id.area_type_layout, 3);
        sViewsWithIds.put(R.id.area_type_text, 4);
        sViewsWithIds.put(R.id.belong_site_text, 5);
        sViewsWithIds.put(R.id.detail_address_edit, 6);
        sViewsWithIds.put(R.id.detail_address_layout, 7);
        sViewsWithIds.put(R.id.end_time_text, 8);
        sViewsWithIds.put(R.id.site_name_edit, 9);
        sViewsWithIds.put(R.id.site_name_layout, 10);
        sViewsWithIds.put(R.id.site_type_layout, 11);
        sViewsWithIds.put(R.id.site_type_text, 12);
        sViewsWithIds.put(R.id.start_time_layout, 13);
        sViewsWithIds.put(R.id.start_time_text, 14);
        sViewsWithIds.put(R.id.submit_button, 15);
        sViewsWithIds.put(R.id.username_text, 16);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityStarExtraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped views plus the root in slot 0. Adding a view means raising this
        // count, adding a map entry and adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityStarExtraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types must fit the views that mapBindings finds for each id, otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are in place, so the first rebind it requests sees
        // a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the flag is already published when the rebind is scheduled.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
