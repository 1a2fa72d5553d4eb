/*
 * Abstract holder that exposes a RecyclerView and a SwitchButton from a third-party widget library
 * as public final fields, set once by the constructor; the root view and observed-field count go
 * straight to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import com.suke.widget.SwitchButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmsTemplateManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwitchButton switchButton;

    protected SmsTemplateManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwitchButton switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.switchButton = switchButton;
    }
}
