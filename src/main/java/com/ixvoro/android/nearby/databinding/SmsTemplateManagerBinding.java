package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmsTemplateManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Switch switchButton;

    protected SmsTemplateManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Switch switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.switchButton = switchButton;
    }
}
