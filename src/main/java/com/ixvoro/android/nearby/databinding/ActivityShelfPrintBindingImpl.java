/*
 * Locates the thirteen id'd views of the shelf print screen and tracks whether a rebind is
 * pending. mapBindings walks the root into a fourteen-slot array, with slot 0 as the root. The
 * private constructor casts slots 1 to 13 to their widget types and hands them to the parent. It
 * then clears the root tag, tags the root with this binding, and calls invalidateAll. That call
 * schedules executeBindings, which only resets the flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityShelfPrintBindingImpl extends ActivityShelfPrintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in bindings[]. For example, print_button maps to 5, and the
        // constructor casts bindings[5] to Button.
        sViewsWithIds.put(R.id.inbound_entry, 1);
        sViewsWithIds.put(R.id.paper_size, 2);
        sViewsWithIds.put(R.id.paper_size_setting, 3);
        sViewsWithIds.put(R.id.preview_container, 4);
        sViewsWithIds.put(R.id.print_button, 5);
        sViewsWithIds.put(R.id.print_count, 6);
        sViewsWithIds.put(R.id.printer_name, 7);
        sViewsWithIds.put(R.id.printer_setting, 8);
        sViewsWithIds.put(R.id.shelf_name, 9);
        sViewsWithIds.put(R.id.shelf_select, 10);
        sViewsWithIds.put(R.id.start_code, 11);
        sViewsWithIds.put(R.id.template_name, 12);
        sViewsWithIds.put(R.id.template_setting, 13);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityShelfPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityShelfPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view that mapBindings found for that id; a layout change of
        // widget type would surface here as a ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the fields above are set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, because there are no variables or observed fields to track
            // separately.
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
