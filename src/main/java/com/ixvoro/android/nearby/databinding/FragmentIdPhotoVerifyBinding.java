/*
 * Holds the nested binding for the included upload-photo layout as one public field, so callers
 * reach those views through uploadIdPhotoBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIdPhotoVerifyBinding extends ViewDataBinding {
    @NonNull
    public final LayoutUploadIdPhotoBinding uploadIdPhotoBinding;

    /**
     * The subclass passes the included binding found in slot 1.
     */
    protected FragmentIdPhotoVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutUploadIdPhotoBinding uploadIdPhotoBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadIdPhotoBinding = uploadIdPhotoBinding;
    }
}
