/*
 * Builds the concrete binding for the nine-view layout. A static table gives each view id an array
 * slot. mapBindings walks the inflated tree and fills a ten-slot array, with the root at slot 0
 * and the id-marked views at slots 1 to 9. The private constructor then casts those slots into the
 * base-class fields. The layout has no variables and no observables, so the dirty-flag methods
 * only record whether the first, empty binding pass is still pending.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class LayoutUploadIdPhotoBindingImpl extends LayoutUploadIdPhotoBinding {

    /**
     * Null because the layout nests no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads. For example,
        // back_image is stored at slot 2, which the constructor casts to ImageView and passes as
        // the second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_hint_view, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.back_photo_view, 3);
        sViewsWithIds.put(R.id.back_reselect, 4);
        sViewsWithIds.put(R.id.front_hint_view, 5);
        sViewsWithIds.put(R.id.front_image, 6);
        sViewsWithIds.put(R.id.front_photo_view, 7);
        sViewsWithIds.put(R.id.front_reselect, 8);
        sViewsWithIds.put(R.id.submit_button, 9);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs. After that, the only nonzero value ever written is 0x1.
     */
    private long mDirtyFlags = -1;

    public LayoutUploadIdPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: one root slot plus nine id slots, since the highest slot in
        // sViewsWithIds is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutUploadIdPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's plain tag once mapping has used it. The binding is attached to the
        // root separately by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules a rebind, so the first executeBindings pass runs
        // without any call from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind does not happen while holding
        // this object's monitor.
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
        // The layout declares no variables, so any id is accepted, nothing is stored, and true is
        // returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flag is the only effect, and hasPendingBindings then
        // returns false until invalidateAll is called again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
