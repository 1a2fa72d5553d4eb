/*
 * Builds the binding for ActivityPostServiceBinding from an inflated view tree. The public
 * constructor has mapBindings walk the tree and fill a 15-slot array, where slot 0 is the root and
 * slots 1 to 14 hold the views whose ids appear in sViewsWithIds. The private constructor casts
 * each slot, hands the views to the superclass, keeps the root and marks the binding dirty. With
 * no variables or observed fields, a rebind only clears mDirtyFlags, which is guarded by the
 * object's lock in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityPostServiceBindingImpl extends ActivityPostServiceBinding {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings only matches views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put maps a layout id to a slot in the bindings array; for example R.id.courier_text
        // maps to 3, so bindings[3] is cast to TextView and becomes courierText. Slots must stay
        // distinct and below the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoBillCodeSwitch, 1);
        sViewsWithIds.put(R.id.bind_code_view, 2);
        sViewsWithIds.put(R.id.courier_text, 3);
        sViewsWithIds.put(R.id.ling_bind_code_view, 4);
        sViewsWithIds.put(R.id.ling_modify_view, 5);
        sViewsWithIds.put(R.id.ling_panel_view, 6);
        sViewsWithIds.put(R.id.ling_settings_layout, 7);
        sViewsWithIds.put(R.id.ling_tip_view, 8);
        sViewsWithIds.put(R.id.mail_order_manager_view, 9);
        sViewsWithIds.put(R.id.mailOrderSwitch, 10);
        sViewsWithIds.put(R.id.push_detail_layout, 11);
        sViewsWithIds.put(R.id.pushSwitch, 12);
        sViewsWithIds.put(R.id.sp_modify_view, 13);
        sViewsWithIds.put(R.id.sp_settings_layout, 14);
    }

    /**
     * The root view from slot 0, kept so its tag can be cleared during construction.
     */
    @NonNull
    private final View mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction;
     * invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityPostServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the 14 mapped ids; an id added to sViewsWithIds needs this
        // count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPostServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange has nothing to handle. Each cast must match the slot number in
        // sViewsWithIds and the view type the layout declares.
        super(bindingComponent, root, 0
            , (com.suke.widget.SwitchButton) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.suke.widget.SwitchButton) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain tag, which the layout uses to mark the root for mapBindings;
        // setRootTag then attaches this binding to the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty bit and the rebind request come only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, the only flag this binding uses, before requestRebind schedules the pass
            // that ends in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until executeBindings has cleared the
            // flags.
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
        // Returns false because no observable field was registered; the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
