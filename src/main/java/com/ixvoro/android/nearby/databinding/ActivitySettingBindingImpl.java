/*
 * Resolves the seven settings entries from the inflated root and keeps a dirty flag for the rebind
 * cycle. mapBindings fills an eight-slot array, with slot 0 as the root and slots 1 to 7 as the
 * entries. The private constructor casts those slots into the parent's fields, tags the root, and
 * calls invalidateAll to schedule a first pass. That pass is executeBindings, which only resets
 * the flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index given to each id decides which bindings[] slot the view lands in; the
        // constructor reads the slots in this same 1-to-7 order.
        sViewsWithIds.put(R.id.inbound_setting_item, 1);
        sViewsWithIds.put(R.id.express_business_item, 2);
        sViewsWithIds.put(R.id.local_num_item, 3);
        sViewsWithIds.put(R.id.address_manager_item, 4);
        sViewsWithIds.put(R.id.bluetooth_item, 5);
        sViewsWithIds.put(R.id.pick_code_item, 6);
        sViewsWithIds.put(R.id.shelf_code_item, 7);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Initialised to -1 with every bit set; invalidateAll lowers it to 0x1 and executeBindings to
     * 0, and hasPendingBindings tests only for non-zero.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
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
        // Accepts any variable id and reports true without storing the value.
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
