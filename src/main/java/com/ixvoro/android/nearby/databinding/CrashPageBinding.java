/*
 * Gives callers the single action button of a crash screen layout as a public final field, set
 * once by a subclass constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CrashPageBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    protected CrashPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
