/*
 * Abstract binding for a dialog layout that exposes a close icon, a RecyclerView and a title text.
 * The subclass resolves these views, and the constructor keeps them in public final fields for
 * callers to use directly. Nothing here sets an adapter or layout manager on scanList, so callers
 * must configure the list.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IntelligentScanDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView scanList;

    @NonNull
    public final TextView scanTitle;

    protected IntelligentScanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, RecyclerView scanList, TextView scanTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.scanList = scanList;
        this.scanTitle = scanTitle;
    }
}
