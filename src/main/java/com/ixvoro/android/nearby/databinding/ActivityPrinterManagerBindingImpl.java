/*
 * Creates ActivityPrinterManagerBinding from an inflated tree. mapBindings fills an 8-slot array:
 * the root in slot 0 and the seven id-mapped views in slots 1 to 7. The private constructor casts
 * each slot in that order for the superclass, clears the root's tag, registers this binding on the
 * root and marks it dirty. Because nothing is bound by expression, executeBindings only resets
 * mDirtyFlags, which all three flag methods touch under the object's lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityPrinterManagerBindingImpl extends ActivityPrinterManagerBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the constructor parameter order; for example R.id.recycler_printers
        // maps to 4, so bindings[4] is cast to RecyclerView and stored as recyclerPrinters, while
        // layout_list at slot 3 becomes layoutList.
        sViewsWithIds.put(R.id.ivLoading, 1);
        sViewsWithIds.put(R.id.layout_header, 2);
        sViewsWithIds.put(R.id.layout_list, 3);
        sViewsWithIds.put(R.id.recycler_printers, 4);
        sViewsWithIds.put(R.id.text_action, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.text_status, 7);
    }

    /**
     * Root view from slot 0; only its tag is touched afterwards.
     */
    @NonNull
    private final View mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is true before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityPrinterManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root plus seven ids; raising the highest slot number in sViewsWithIds
        // requires raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPrinterManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched. A view in the layout whose
        // type differs from its cast target makes this constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
        // Removes the marker tag the layout puts on the root for mapBindings; setRootTag then
        // stores the binding under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field and tag is set, so the requested rebind works on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag bit and then has the base class schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id with no stored value; the class holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; resetting the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
