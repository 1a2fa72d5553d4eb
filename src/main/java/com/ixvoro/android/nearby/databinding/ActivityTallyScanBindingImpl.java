/*
 * Builds the scanning screen's binding from its root view. mapBindings walks the view tree into a
 * 13-slot array, with the root at slot 0 and the twelve id-mapped views at slots 1 to 12. The
 * private constructor casts each slot to its field type for the base class and tags the root.
 * Because there are no variables or observed fields, the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityTallyScanBindingImpl extends ActivityTallyScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.bluetooth_status_text, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.flash_button, 5);
        sViewsWithIds.put(R.id.mode_text, 6);
        sViewsWithIds.put(R.id.picture_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.scan_result_text, 9);
        sViewsWithIds.put(R.id.scan_view, 10);
        sViewsWithIds.put(R.id.shelf_name_text, 11);
        // Twelve ids plus the root give the 13 passed to mapBindings. Slot 10 is scan_view and
        // slot 12 is viewfinder_view, which the private constructor casts to ScanPreview and
        // ScanLine. A layout view of another class under either id makes construction throw
        // ClassCastException.
        sViewsWithIds.put(R.id.viewfinder_view, 12);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Guarded by the instance lock because invalidateAll, hasPendingBindings and executeBindings
     * all read or write it. -1 before the constructor finishes, 1 after invalidateAll, 0 after a
     * rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityTallyScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityTallyScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ixvoro.android.bscan.core.scan.ScanPreview) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ixvoro.android.bscan.core.scan.ScanLine) bindings[12]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so code holding only the view can get the binding
        // back.
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings is true as soon as construction
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind; with nothing bound, that rebind only clears
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock the writers use, so a reset on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always true and stores nothing: this binding has no variable fields, so a false result
        // never signals an unknown id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; the text and buttons keep whatever state the
            // screen code sets on them directly.
            mDirtyFlags = 0;
        }
    }
}
