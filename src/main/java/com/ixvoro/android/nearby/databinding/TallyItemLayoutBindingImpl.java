/*
 * Turns an inflated layout into a binding with 17 typed child views. The static table gives each
 * child id its slot, mapBindings walks the view tree once to fill an 18-slot array, and the
 * private constructor casts slots 1 to 17 into the base class fields in parameter order. It then
 * tags the root with this binding and marks it dirty; because nothing is declared to bind, the
 * resulting rebind only clears the flag and leaves view content to callers.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class TallyItemLayoutBindingImpl extends TallyItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because 0 is kept for the root; each value is the index the constructor
        // reads, so R.id.status_text lands in bindings[17] and becomes statusText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_code_text, 1);
        sViewsWithIds.put(R.id.bill_type_text, 2);
        sViewsWithIds.put(R.id.cai_niao_tag, 3);
        sViewsWithIds.put(R.id.clear_phone_button, 4);
        sViewsWithIds.put(R.id.company_icon, 5);
        sViewsWithIds.put(R.id.delete_button, 6);
        sViewsWithIds.put(R.id.in_storage_time_text, 7);
        sViewsWithIds.put(R.id.label_text, 8);
        sViewsWithIds.put(R.id.ocr_tip_view, 9);
        sViewsWithIds.put(R.id.phone_loading, 10);
        sViewsWithIds.put(R.id.problem_button, 11);
        sViewsWithIds.put(R.id.receiver_name_edit, 12);
        sViewsWithIds.put(R.id.receiver_phone_edit, 13);
        sViewsWithIds.put(R.id.receiver_type_text, 14);
        sViewsWithIds.put(R.id.shelf_name_text, 15);
        sViewsWithIds.put(R.id.shelf_num_edit, 16);
        sViewsWithIds.put(R.id.status_text, 17);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public TallyItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are the 17 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TallyItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver) bindings[12]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChange) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag used to spot the root while mapping; setRootTag then stores this binding
        // on the root so it can be fetched from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, setting bit 0 dirty and asking the library to
        // run executeBindings later.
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
        // Read under the same lock as the writes, since a plain long read is not guaranteed atomic
        // in Java.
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
        // With 0 watched fields there is nothing to track, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
