/*
 * Binds the goods detail record layout to ItemGoodsDetailRecordBinding: ten ids get slots 1 to 10,
 * mapBindings fills an eleven-entry array with the root at slot 0, and the private constructor
 * casts each slot into the matching parent field. With no variables or observers, the only state
 * is a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ItemGoodsDetailRecordBindingImpl extends ItemGoodsDetailRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_content is slot 1 and is cast to TextView, so the layout's view with that id must be
        // a TextView.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_detail, 2);
        sViewsWithIds.put(R.id.ll_fail_reason, 3);
        sViewsWithIds.put(R.id.ll_photos, 4);
        sViewsWithIds.put(R.id.tv_event_detail, 5);
        sViewsWithIds.put(R.id.tv_event_info, 6);
        sViewsWithIds.put(R.id.tv_event_name, 7);
        sViewsWithIds.put(R.id.tv_fail_reason, 8);
        sViewsWithIds.put(R.id.tv_trigger_time, 9);
        sViewsWithIds.put(R.id.view_top_line, 10);
    }

    @NonNull
    private final View mboundView0;

    /**
     * -1 sets every bit; the constructor's invalidateAll narrows it to 1, and executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = -1;

    public ItemGoodsDetailRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root and ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemGoodsDetailRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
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
            // Any nonzero flag counts as pending, whether it is -1 or 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
