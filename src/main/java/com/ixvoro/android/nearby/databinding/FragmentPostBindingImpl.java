/*
 * Connects the post screen layout to its abstract binding. A static table assigns the sixteen view
 * ids to slots 1 through 16, and the constructor has mapBindings fill a 17-slot array from the
 * inflated tree. It casts each slot to the parent's field type, passes them up in order, then tags
 * the root and schedules a first rebind. No variables or observable fields exist, so the flag
 * methods only set and clear one dirty bit.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class FragmentPostBindingImpl extends FragmentPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the order of the parent constructor's view parameters. For example,
        // R.id.refresh_layout at 10 becomes refreshLayout and R.id.toolbar at 11 becomes toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.ll_new_order, 3);
        sViewsWithIds.put(R.id.ll_order_manager, 4);
        sViewsWithIds.put(R.id.ll_post_order, 5);
        sViewsWithIds.put(R.id.ll_printer_manager, 6);
        sViewsWithIds.put(R.id.ll_printer_setting, 7);
        sViewsWithIds.put(R.id.ll_qr_code, 8);
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tv_left_bill_count, 12);
        sViewsWithIds.put(R.id.tv_printer_status, 13);
        sViewsWithIds.put(R.id.tv_today_book_count, 14);
        sViewsWithIds.put(R.id.tv_today_income, 15);
        sViewsWithIds.put(R.id.tv_today_unprint, 16);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is already true before invalidateAll
     * lowers it to 1; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1;

    public FragmentPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class in the layout: slot 8 (R.id.ll_qr_code) is cast
        // to TextView and slot 1 to AppBarLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag on the root view, after which setRootTag stores this binding on root so
        // the view can be mapped back to it.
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
        // Read under the same lock that invalidateAll and executeBindings hold. The lock also
        // makes the 64-bit long reads and writes atomic across threads.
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
