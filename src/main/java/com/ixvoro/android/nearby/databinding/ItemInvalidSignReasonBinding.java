/*
 * Base binding for a layout whose only bound view is a CheckBox, exposed as radioButton; the
 * generated subclass finds it and hands it to this constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInvalidSignReasonBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox radioButton;

    protected ItemInvalidSignReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
}
