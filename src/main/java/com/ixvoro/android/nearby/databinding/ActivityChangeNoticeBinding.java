/*
 * Exposes a button and the binding of an included notice-setting layout as public final fields.
 * Callers reach the included views through noticeSetting, which is itself a binding rather than a
 * view.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeNoticeBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final LayoutNoticeSettingBinding noticeSetting;

    protected ActivityChangeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, LayoutNoticeSettingBinding noticeSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.noticeSetting = noticeSetting;
    }
}
