/*
 * Builds the item binding from a root view: mapBindings collects the views into an 11-slot array
 * using the id table, and the private constructor casts slots 1 to 10 into the superclass fields.
 * It then tags the root and calls invalidateAll. Because there are no variables, each rebind only
 * clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class LayoutInventoryCheckItemBindingImpl extends LayoutInventoryCheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers fix the constructor argument order; for example, R.id.receiver_phone_edit
        // maps to slot 8, which is cast to EditTextWithTextChange and becomes the eighth view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_code_text, 1);
        sViewsWithIds.put(R.id.clear_phone_button, 2);
        sViewsWithIds.put(R.id.courier_icon, 3);
        sViewsWithIds.put(R.id.delete_button, 4);
        sViewsWithIds.put(R.id.express_company_text, 5);
        sViewsWithIds.put(R.id.instorage_time_text, 6);
        sViewsWithIds.put(R.id.receiver_name_edit, 7);
        sViewsWithIds.put(R.id.receiver_phone_edit, 8);
        sViewsWithIds.put(R.id.shelf_text, 9);
        sViewsWithIds.put(R.id.status_text, 10);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Set to all ones so the binding counts as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public LayoutInventoryCheckItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutInventoryCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class differs from the cast at its id throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver) bindings[7]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChange) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the slot-0 tag, then setRootTag records this binding on root so it can be looked
        // up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the instance lock so hasPendingBindings and executeBindings see the
            // change.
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
        // Ignores both arguments and reports success for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values depend on data, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
