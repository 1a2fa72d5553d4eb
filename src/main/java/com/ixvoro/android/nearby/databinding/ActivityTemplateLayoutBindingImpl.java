/*
 * Builds the binding for the seven-view layout. mapBindings puts the root at slot 0 and the
 * id-mapped views at slots 1 to 7. The private constructor casts each slot to its field type for
 * the base class and tags the root. As in the other bindings here, a lock-guarded dirty flag
 * tracks the pending rebind, and executeBindings clears it without writing to any view.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityTemplateLayoutBindingImpl extends ActivityTemplateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnSave is looked up by a camel-case id while the other six use underscores, so each
        // must match the layout's id exactly. Seven ids plus the root give the 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.btnSave, 1);
        sViewsWithIds.put(R.id.btn_save_default, 2);
        // Slot 3 is cast to SelectionEditText below, so a plain EditText under et_content would
        // throw ClassCastException during construction.
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.rv_labels, 5);
        sViewsWithIds.put(R.id.tv_title_count, 6);
        sViewsWithIds.put(R.id.tv_word_count, 7);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts at -1, becomes 1 once the constructor calls invalidateAll, and returns to 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityTemplateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTemplateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.ixvoro.android.nearby.widget.SelectionEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind once the views are stored and the root is tagged.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for any id; with no variable fields there is nothing to store or reject.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the edit texts, buttons and counters are filled by code that
            // uses the fields directly.
            mDirtyFlags = 0;
        }
    }
}
