/*
 * Exposes a create button, a pull-to-refresh container, a RecyclerView and a count label as final
 * fields. Each field is set once by the protected constructor after the superclass has been
 * initialised.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class InBoundBillListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCreate;

    /**
     * Typed as a PtrFrameLayout from in.srain.cube.views.ptr, not as a Button, despite the btn
     * prefix.
     */
    @NonNull
    public final PtrFrameLayout btnRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCount;

    protected InBoundBillListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCreate, PtrFrameLayout btnRefresh, RecyclerView recyclerView, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.btnRefresh = btnRefresh;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }
}
