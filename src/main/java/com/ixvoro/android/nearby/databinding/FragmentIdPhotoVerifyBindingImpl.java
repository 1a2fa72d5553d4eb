/*
 * Binds a layout whose only named content is an included layout_upload_id_photo, stored as a child
 * LayoutUploadIdPhotoBinding. Most steps of the rebind cycle are forwarded to the child:
 * invalidateAll, executeBindings and setLifecycleOwner pass through, and hasPendingBindings checks
 * the child after the local dirty bit. The parent has no variables of its own, so its own state is
 * a single dirty bit set on invalidation and cleared when bindings run.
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

public class FragmentIdPhotoVerifyBindingImpl extends FragmentIdPhotoVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 for the root and 1 for the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares that view slot 0 includes layout_upload_id_photo and that its binding goes into
        // slot 1. mapBindings therefore returns a LayoutUploadIdPhotoBinding there instead of a
        // plain view.
        sIncludes.setIncludes(0, new String[] {"layout_upload_id_photo"}, new int[] {1}, new int[] {R.layout.layout_upload_id_photo});
        // No views are looked up by id; the include is found through sIncludes alone.
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;

    /**
     * Is -1 until invalidateAll sets 0x1, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    public FragmentIdPhotoVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentIdPhotoVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the child binding, which is cast to its binding type rather than to a View.
        super(bindingComponent, root, 0
            , (com.ixvoro.android.nearby.databinding.LayoutUploadIdPhotoBinding) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the child's container so the child's rebinds run through this
        // parent.
        setContainedBinding(this.uploadIdPhotoBinding);
        setRootTag(root);
        // This runs after setContainedBinding, so the child is already attached when invalidateAll
        // reaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also marks the child dirty, so a full invalidate refreshes the included views too.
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
        // Reports pending work if the child has any, even when this binding's own bit is clear.
        if (uploadIdPhotoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing it or forwarding it to the child.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child observes the same lifecycle as this binding.
        uploadIdPhotoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed at this level, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears only the local bit; the child's flags are handled by its own executeBindings.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after the parent's, so the included views are
        // refreshed in the same pass.
        executeBindingsOn(uploadIdPhotoBinding);
    }
}
