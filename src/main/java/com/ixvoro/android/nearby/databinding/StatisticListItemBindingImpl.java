/*
 * Binds a layout whose root and twelve text views are captured at construction. The id table gives
 * each child id a slot from 1 to 12 in alphabetical order, and mapBindings fills a thirteen-slot
 * array from the root. The private constructor casts each slot to TextView and passes them in that
 * order to the parent, whose parameters follow the same order. There are no variables or observed
 * fields, so only the dirty flag changes afterwards.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class StatisticListItemBindingImpl extends StatisticListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All twelve children are TextViews, so a slot mismatch would not throw; swapping slots 6
        // and 7, for example, would quietly put the tv_pickup_count view into tvDate.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.pickup_count_text, 2);
        sViewsWithIds.put(R.id.reject_count_text, 3);
        sViewsWithIds.put(R.id.retent_count_text, 4);
        sViewsWithIds.put(R.id.store_count_text, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_pickup_count, 7);
        sViewsWithIds.put(R.id.tv_reject_count, 8);
        sViewsWithIds.put(R.id.tv_retent_count, 9);
        sViewsWithIds.put(R.id.tv_store_count, 10);
        sViewsWithIds.put(R.id.tv_wait_pickup_count, 11);
        sViewsWithIds.put(R.id.wait_pickup_count_text, 12);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public StatisticListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 for the root plus ids 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StatisticListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the observed-field count; bindings[1] to bindings[12] follow the
        // parent's parameter order from dateText to waitPickupCountText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
                // Any nonzero value, including the initial -1, counts as pending.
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
