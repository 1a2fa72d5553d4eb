/*
 * Abstract binding that holds two text inputs and the binding of an included photo-upload layout
 * in final, non-null fields, assigned once in the constructor from views a subclass has already
 * located.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdentityIdCardBinding extends ViewDataBinding {
    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    /**
     * This is a nested binding rather than a View, so its rebinding is driven by the owning
     * binding.
     */
    @NonNull
    public final LayoutUploadIdPhotoBinding uploadIdPhotoBinding;

    protected ActivityIdentityIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText firstEditText, EditText secondEditText, LayoutUploadIdPhotoBinding uploadIdPhotoBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.uploadIdPhotoBinding = uploadIdPhotoBinding;
    }
}
