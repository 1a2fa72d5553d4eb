/*
 * Binds a layout holding two text inputs plus an included photo-upload layout that has its own
 * binding. mapBindings fills a four-slot array, and the private constructor hands slots 1 to 3 to
 * the base class and registers the nested binding with setContainedBinding. From then on,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * the nested binding, so the pair behaves as one unit.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvoro.android.nearby.R;

public class ActivityIdentityIdCardBindingImpl extends ActivityIdentityIdCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes layout_upload_id_photo, whose binding goes to slot 3 of the
        // mapped array.
        sIncludes.setIncludes(0, new String[] {"layout_upload_id_photo"}, new int[] {3}, new int[] {R.layout.layout_upload_id_photo});
        sViewsWithIds = new SparseIntArray();
        // Explicit ids map the two inputs to slots 1 and 2.
        sViewsWithIds.put(R.id.first_edit_text, 1);
        sViewsWithIds.put(R.id.second_edit_text, 2);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityIdentityIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityIdentityIdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.ixvoro.android.nearby.databinding.LayoutUploadIdPhotoBinding) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Links the nested binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.uploadIdPhotoBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the nested binding as well means a full refresh also covers the included
        // layout.
        uploadIdPhotoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flag is 0.
        if (uploadIdPhotoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        uploadIdPhotoBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested binding's pending work in the same pass, after this binding's own flag
        // has been cleared.
        executeBindingsOn(uploadIdPhotoBinding);
    }
}
