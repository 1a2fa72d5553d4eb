/*
 * Connects an inflated filter layout for sent records to its typed view fields. The static table
 * gives sixteen view ids their slots. The public constructor has mapBindings fill a 17-slot array
 * from the root view, and the private constructor passes slots 1 to 16 to the superclass as typed
 * views. mDirtyFlags marks a pending bind pass: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class SentRecordFilterLayoutBindingImpl extends SentRecordFilterLayoutBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills, and slot 0 stays
        // reserved for the root. For example, R.id.count_text maps to slot 1, so the view found
        // with that id is the one cast to TextView as bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_text, 1);
        sViewsWithIds.put(R.id.empty_text, 2);
        sViewsWithIds.put(R.id.end_date_text, 3);
        sViewsWithIds.put(R.id.filter_icon, 4);
        sViewsWithIds.put(R.id.group_range, 5);
        sViewsWithIds.put(R.id.group_sort, 6);
        sViewsWithIds.put(R.id.group_source, 7);
        sViewsWithIds.put(R.id.group_status, 8);
        sViewsWithIds.put(R.id.group_time, 9);
        sViewsWithIds.put(R.id.group_type, 10);
        sViewsWithIds.put(R.id.radio_all, 11);
        sViewsWithIds.put(R.id.radio_today, 12);
        sViewsWithIds.put(R.id.radio_week, 13);
        sViewsWithIds.put(R.id.record_list, 14);
        sViewsWithIds.put(R.id.reset_text, 15);
        sViewsWithIds.put(R.id.title_text, 16);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1, and
     * executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1;

    public SentRecordFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is root slot 0 plus the sixteen ids numbered 1 to 16 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SentRecordFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must line up with the superclass constructor's
        // parameters. A view whose real type differs from its cast throws ClassCastException here.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root view's tag once mapping has used it, so the tag no longer marks the
        // view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first bind pass, which with no bound expressions only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read in hasPendingBindings consistent when
        // invalidation and the bind pass run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never holds this binding's
        // monitor.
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
        // No variables are declared here, so the value is not stored and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag. hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
