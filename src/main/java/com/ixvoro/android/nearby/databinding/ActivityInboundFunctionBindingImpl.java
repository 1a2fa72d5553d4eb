/*
 * Binds a twelve-control screen of toggles, containers and labels without any data expressions.
 * The public constructor has mapBindings place each id-tagged view into a thirteen-slot array. The
 * private constructor casts slots 1 through 12 in the same order as the base constructor's
 * parameters. After tagging the root it calls invalidateAll, and the rebind that follows runs
 * executeBindings, which has nothing to update and only clears the dirty flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityInboundFunctionBindingImpl extends ActivityInboundFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the sorted id names, which mix camelCase and snake_case: eighthSwitchButton
        // is slot 1, fifth_switch_button slot 2, and so on up to thirdSwitchButton at slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eighthSwitchButton, 1);
        sViewsWithIds.put(R.id.fifth_switch_button, 2);
        sViewsWithIds.put(R.id.first_relative_layout, 3);
        sViewsWithIds.put(R.id.first_switch_button, 4);
        sViewsWithIds.put(R.id.first_text_view, 5);
        sViewsWithIds.put(R.id.fourthSwitchButton, 6);
        sViewsWithIds.put(R.id.second_relative_layout, 7);
        sViewsWithIds.put(R.id.second_switch_button, 8);
        sViewsWithIds.put(R.id.second_text_view, 9);
        sViewsWithIds.put(R.id.seventh_switch_button, 10);
        sViewsWithIds.put(R.id.sixth_switch_button, 11);
        sViewsWithIds.put(R.id.thirdSwitchButton, 12);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityInboundFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 for the root and 1 to 12 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityInboundFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is zero; this binding registers no listeners, and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.suke.widget.SwitchButton) bindings[1]
            , (com.suke.widget.SwitchButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.suke.widget.SwitchButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.suke.widget.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (com.suke.widget.SwitchButton) bindings[11]
            , (com.suke.widget.SwitchButton) bindings[12]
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
                return true;
            }
        }
        return false;
    }

    /**
     * This binding holds no variables, so any id is accepted and true is returned without storing
     * anything.
     */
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
