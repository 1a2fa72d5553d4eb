/*
 * Holds typed, final references to thirteen views of one layout, so callers reach each widget
 * through a field instead of a lookup by id. The fields are filled once, through the protected
 * constructor, which GoodsManageBindingImpl calls with views it has pulled out of the inflated
 * hierarchy. The base ViewDataBinding keeps the root view and the binding component.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Abstract, so it can only be built by a subclass that has already located every view.
 * ViewDataBinding supplies the root handling and rebind scheduling.
 */
public abstract class GoodsManageBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llBatchOperation;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final BestRecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvBatchExpedite;

    @NonNull
    public final TextView tvBatchMove;

    @NonNull
    public final TextView tvBatchOutbound;

    @NonNull
    public final TextView tvBatchProblem;

    /**
     * Declared as EditText, not TextView, so the Impl's cast of slot 11 needs an EditText at that
     * id.
     */
    @NonNull
    public final EditText tvCancelEdit;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvSelectAll;

    /**
     * Arguments are positional and must match the Impl's cast order. _localFieldCount is how many
     * observable fields ViewDataBinding watches, and the Impl passes 0.
     */
    protected GoodsManageBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSelectAll, ImageView ivSearch, LinearLayout llBatchOperation, PtrFrameLayout ptrFrameLayout, BestRecyclerView recyclerView, TabLayout tabLayout, TextView tvBatchExpedite, TextView tvBatchMove, TextView tvBatchOutbound, TextView tvBatchProblem, EditText tvCancelEdit, TextView tvFilter, TextView tvSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelectAll = cbSelectAll;
        this.ivSearch = ivSearch;
        this.llBatchOperation = llBatchOperation;
        this.ptrFrameLayout = ptrFrameLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.tvBatchExpedite = tvBatchExpedite;
        this.tvBatchMove = tvBatchMove;
        this.tvBatchOutbound = tvBatchOutbound;
        this.tvBatchProblem = tvBatchProblem;
        this.tvCancelEdit = tvCancelEdit;
        this.tvFilter = tvFilter;
        this.tvSelectAll = tvSelectAll;
    }
}
