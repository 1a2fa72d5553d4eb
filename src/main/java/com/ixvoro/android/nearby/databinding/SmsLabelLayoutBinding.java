/*
 * Exposes the single CheckBox of a layout as a public final field set by the protected
 * constructor, beside the root held by ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsLabelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkedTextView;

    protected SmsLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkedTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedTextView = checkedTextView;
    }
}
