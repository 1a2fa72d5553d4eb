/*
 * Holds the content, confirm and cancel TextViews of a dialog layout as final fields.
 * AlertCompleteDialogBindingImpl fills them once from views it has already located.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AlertCompleteDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    /**
     * The subclass supplies slots 1, 2 and 3 in this parameter order, so changing the order would
     * mix up cancel, confirm and content.
     */
    protected AlertCompleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }
}
