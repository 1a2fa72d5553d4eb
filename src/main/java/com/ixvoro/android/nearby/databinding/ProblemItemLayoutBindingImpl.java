/*
 * Binds a problem list item. mapBindings finds the root and the ten views listed in the static id
 * table, and the private constructor casts each slot to the type ProblemItemLayoutBinding expects,
 * including the custom EditTextWithTextChangeReceiver in slot 9. The root is then tagged with this
 * binding and marked dirty. Because nothing is bound, executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ProblemItemLayoutBindingImpl extends ProblemItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_code_view, 1);
        sViewsWithIds.put(R.id.cancel_sign_check_box, 2);
        sViewsWithIds.put(R.id.courier_name_view, 3);
        sViewsWithIds.put(R.id.courier_view, 4);
        sViewsWithIds.put(R.id.delete_view, 5);
        sViewsWithIds.put(R.id.fail_reason_layout, 6);
        sViewsWithIds.put(R.id.fail_reason_view, 7);
        sViewsWithIds.put(R.id.problem_type_view, 8);
        sViewsWithIds.put(R.id.reason_edit, 9);
        sViewsWithIds.put(R.id.reason_view, 10);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ProblemItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProblemItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 10 are passed as plain View, so any view type under those ids satisfies
        // the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver) bindings[9]
            , (android.view.View) bindings[10]
            );
        // mboundView0 keeps the root from slot 0; its tag is cleared before setRootTag stores this
        // binding on the root.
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

    /**
     * Returns true while any flag bit is set, which holds from construction until the first
     * executeBindings.
     */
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

    /**
     * Nothing is observed, so no field change triggers a rebind.
     */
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
