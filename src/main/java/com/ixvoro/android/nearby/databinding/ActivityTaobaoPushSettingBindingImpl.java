/*
 * Builds the binding for the ten-checkbox layout. mapBindings fills an 11-slot array with the root
 * at slot 0 and the checkboxes at slots 1 to 10. The private constructor casts every filled slot
 * to CheckBox for the base class and tags the root. Only a lock-guarded dirty flag is kept:
 * invalidateAll sets it and requests a rebind, and executeBindings resets it without touching any
 * view.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityTaobaoPushSettingBindingImpl extends ActivityTaobaoPushSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box1, 1);
        sViewsWithIds.put(R.id.check_box2, 2);
        sViewsWithIds.put(R.id.check_box3, 3);
        sViewsWithIds.put(R.id.check_box4, 4);
        sViewsWithIds.put(R.id.check_box5, 5);
        sViewsWithIds.put(R.id.check_box6, 6);
        sViewsWithIds.put(R.id.check_box7, 7);
        sViewsWithIds.put(R.id.check_box8, 8);
        sViewsWithIds.put(R.id.radio_button1, 9);
        // Slots 1 to 8 hold check_box1 to check_box8 and slots 9 and 10 the two radio_button ids.
        // With the root at 0 that makes the 11 passed to mapBindings.
        sViewsWithIds.put(R.id.radio_button2, 10);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityTaobaoPushSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityTaobaoPushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count: no observable fields are tracked, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind once the fields and root tag are
        // in place.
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
        // True from construction until the first executeBindings, and again after every later
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, as this binding declares no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are copied into the checkboxes, so their checked state changes only
            // through direct calls on the fields.
            mDirtyFlags = 0;
        }
    }
}
