/*
 * Creates a HomeBinding from an inflated root. The static map assigns each of thirty view ids a
 * slot from 1 to 30. mapBindings searches the hierarchy and returns a 31-element array with the
 * root at slot 0, and the private constructor casts every slot to the parent's declared type in
 * slot order. No variables or observable fields are bound, so the single dirty bit only records a
 * pending rebind: invalidateAll sets it and requests one, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids are numbered in the order the parent constructor takes its views. For example,
        // R.id.toolbar maps to 21, so bindings[21] is cast to Toolbar and becomes toolbar. Adding
        // a view means giving it a new slot, raising the array length, and inserting its cast at
        // the matching position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.available_sms, 2);
        sViewsWithIds.put(R.id.content_scroll, 3);
        sViewsWithIds.put(R.id.expand_toggle, 4);
        sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.inbound, 6);
        sViewsWithIds.put(R.id.invalid_sign, 7);
        sViewsWithIds.put(R.id.invalid_sign_dot, 8);
        sViewsWithIds.put(R.id.message_failed, 9);
        sViewsWithIds.put(R.id.message_notice, 10);
        sViewsWithIds.put(R.id.notice_bar, 11);
        sViewsWithIds.put(R.id.notice_flipper, 12);
        sViewsWithIds.put(R.id.outbound, 13);
        sViewsWithIds.put(R.id.page_item_list, 14);
        sViewsWithIds.put(R.id.problem_list, 15);
        sViewsWithIds.put(R.id.recent_retention, 16);
        sViewsWithIds.put(R.id.scan, 17);
        sViewsWithIds.put(R.id.search, 18);
        sViewsWithIds.put(R.id.today_inbound, 19);
        sViewsWithIds.put(R.id.today_outbound, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.tv_fail_msg_count, 22);
        sViewsWithIds.put(R.id.tv_invalid_count, 23);
        sViewsWithIds.put(R.id.tv_pickup_count, 24);
        sViewsWithIds.put(R.id.tv_problem_count, 25);
        sViewsWithIds.put(R.id.tv_retent_count, 26);
        sViewsWithIds.put(R.id.tv_sms_count, 27);
        sViewsWithIds.put(R.id.tv_store_count, 28);
        sViewsWithIds.put(R.id.tv_withholding_count, 29);
        sViewsWithIds.put(R.id.wait_to_notify, 30);
    }

    @NonNull
    private final View mboundView0;

    /**
     * -1 until construction calls invalidateAll, which sets it to 1; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is thirty mapped views plus the root; it must exceed the largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since no observable fields are registered. A view
        // whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ViewFlipper) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[30]
            );
        // Slot 0 always holds the root that mapBindings started from.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so the binding can later be fetched from the view.
        setRootTag(root);
        // Last step, so the requested rebind runs against a fully initialised object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; there are no per-variable bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; there are no expressions to evaluate or views to update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
