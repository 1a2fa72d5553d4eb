/*
 * Holds direct references to four views of one list layout: an action Button, a CheckedTextView, a
 * RecyclerView and a pull-to-refresh PtrFrameLayout. Each field is final and assigned once in the
 * protected constructor, so a subclass must find every view before calling it, while
 * ViewDataBinding keeps the root view and the rebinding state.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityInterceptListBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final CheckedTextView checkedTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    protected ActivityInterceptListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, CheckedTextView checkedTextView, RecyclerView recyclerView, PtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.checkedTextView = checkedTextView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
