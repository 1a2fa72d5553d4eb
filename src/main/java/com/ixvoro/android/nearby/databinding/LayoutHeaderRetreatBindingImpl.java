/*
 * Holds typed references to seventeen views of one layout and does the bookkeeping the data
 * binding library needs, with no variables to bind. The public constructor calls mapBindings,
 * which walks the root view into an 18-slot array using the id-to-slot table. The private
 * constructor then casts slots 1 to 17 into the superclass fields, tags the root and marks the
 * binding dirty. The dirty flag is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class LayoutHeaderRetreatBindingImpl extends LayoutHeaderRetreatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.tv_bill_code goes to slot 5, which the private constructor casts to
        // TextView and passes as the fifth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.tv_back_reason, 3);
        sViewsWithIds.put(R.id.tv_back_status, 4);
        sViewsWithIds.put(R.id.tv_bill_code, 5);
        sViewsWithIds.put(R.id.tv_courier_mobile, 6);
        sViewsWithIds.put(R.id.tv_courier_name, 7);
        sViewsWithIds.put(R.id.tv_express_company, 8);
        sViewsWithIds.put(R.id.tv_instorage_time, 9);
        sViewsWithIds.put(R.id.tv_problem_type, 10);
        sViewsWithIds.put(R.id.tv_register_time, 11);
        sViewsWithIds.put(R.id.tv_reject_reason, 12);
        sViewsWithIds.put(R.id.tv_reject_time, 13);
        sViewsWithIds.put(R.id.tv_reply_detail, 14);
        sViewsWithIds.put(R.id.tv_send_man, 15);
        sViewsWithIds.put(R.id.tv_send_man_mobile, 16);
        sViewsWithIds.put(R.id.tv_status, 17);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public LayoutHeaderRetreatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the 17 mapped ids plus slot 0 for the root, so the array fits the largest
        // slot number in the table, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderRetreatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the slot numbers in the id table. If a view of another
        // class sits at any of these ids, its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag on the slot-0 view, then setRootTag stores this binding on root so the
        // library can later find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; bit 0x1 is the only bit this class sets.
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
        // Accepts any variable id and ignores the value, because this class holds no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a rebind only clears the flag and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
