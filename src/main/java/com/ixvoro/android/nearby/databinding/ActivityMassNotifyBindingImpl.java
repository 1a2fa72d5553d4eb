/*
 * Binds the mass-notify screen's views to the parent class's fields. A static table assigns ten
 * view ids to array slots 1 to 10. The constructor has mapBindings walk the root into an 11-slot
 * array, and each slot is cast and passed to the parent. The layout has no variables or observed
 * fields, so the dirty flag is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityMassNotifyBindingImpl extends ActivityMassNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the order of the casts in the private constructor. For example,
        // today_button is slot 7 and becomes the seventh view argument to the parent, a Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.other_seven_days_button, 1);
        sViewsWithIds.put(R.id.other_seven_days_count, 2);
        sViewsWithIds.put(R.id.seven_days_button, 3);
        sViewsWithIds.put(R.id.seven_days_count, 4);
        sViewsWithIds.put(R.id.three_days_button, 5);
        sViewsWithIds.put(R.id.three_days_count, 6);
        sViewsWithIds.put(R.id.today_button, 7);
        sViewsWithIds.put(R.id.today_count, 8);
        sViewsWithIds.put(R.id.yesterday_button, 9);
        sViewsWithIds.put(R.id.yesterday_count, 10);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starting at -1 sets every bit, so a bind is already reported as pending before the
     * constructor's invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1;

    public ActivityMassNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the root in slot 0 plus the ten ids in sViewsWithIds; a smaller
        // size would leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMassNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared once mapping has used it. setRootTag then stores this binding
        // on the root view, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run a binding pass later, which reaches executeBindings; the
        // dirty flag is set first under the lock so that pass sees it.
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
        // This layout has no variables, so every id is ignored and true is returned; the result
        // does not mean a value was stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change report never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
