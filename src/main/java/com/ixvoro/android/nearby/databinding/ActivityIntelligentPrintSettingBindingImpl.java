/*
 * Binds the print-settings layout by id only. mapBindings places nine views into a ten-slot array,
 * and the private constructor casts slots 1 to 9 into the base-class fields, tags the root and
 * calls invalidateAll. The rebind requested there runs executeBindings, which has no expressions
 * and just resets the dirty flag. The flag set at construction is therefore the only pending work
 * reported until invalidateAll is called again.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityIntelligentPrintSettingBindingImpl extends ActivityIntelligentPrintSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Sorted ids are numbered from 1: layout_paper_size is slot 1, switch_print slot 6,
        // tv_template_name slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_paper_size, 1);
        sViewsWithIds.put(R.id.layout_preview, 2);
        sViewsWithIds.put(R.id.layout_print_setting, 3);
        sViewsWithIds.put(R.id.layout_printer, 4);
        sViewsWithIds.put(R.id.layout_template, 5);
        sViewsWithIds.put(R.id.switch_print, 6);
        sViewsWithIds.put(R.id.tv_paper_size, 7);
        sViewsWithIds.put(R.id.tv_printer, 8);
        sViewsWithIds.put(R.id.tv_template_name, 9);
    }

    @NonNull
    private final View mboundView0;

    /**
     * The initial value has all bits set; invalidateAll replaces it with 0x1 right away.
     */
    private long mDirtyFlags = -1;

    public ActivityIntelligentPrintSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityIntelligentPrintSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field is set before the rebind is requested.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
