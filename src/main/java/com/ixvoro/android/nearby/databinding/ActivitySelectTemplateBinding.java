/*
 * Holds final references to a RecyclerView and a PtrFrameLayout, set once by a subclass through
 * the protected constructor after it has found both views in the layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivitySelectTemplateBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    /**
     * Both references are stored as given, in argument order.
     */
    protected ActivitySelectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, PtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
