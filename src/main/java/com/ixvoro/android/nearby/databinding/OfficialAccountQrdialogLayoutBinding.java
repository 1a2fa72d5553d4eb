/*
 * Exposes a single Button from one layout; the protected constructor stores it after the base
 * ViewDataBinding takes the root and the local field count.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfficialAccountQrdialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button closeButton;

    protected OfficialAccountQrdialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
