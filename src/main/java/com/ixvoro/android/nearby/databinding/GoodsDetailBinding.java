/*
 * Abstract binding for a detail layout with seven text labels, three buttons and a ListView. Each
 * view is a final field assigned once in the constructor, in parameter order. The subclass passes
 * them already cast from its bindings array, so the parameter order must match slots 1–11 there.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBillCode;

    @NonNull
    public final android.widget.TextView tvCompany;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvReceiver;

    @NonNull
    public final android.widget.TextView tvShelf;

    @NonNull
    public final android.widget.TextView tvLabels;

    @NonNull
    public final android.widget.TextView tvRemark;

    @NonNull
    public final android.widget.Button btnEdit;

    @NonNull
    public final android.widget.Button btnCancelSign;

    @NonNull
    public final android.widget.Button btnTag;

    @NonNull
    public final android.widget.ListView listLog;

    /**
     * Arguments are matched by position. Swapping two TextView arguments still compiles but binds
     * each field to the wrong view, so keep this order aligned with the casts in
     * GoodsDetailBindingImpl.
     */
    protected GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBillCode, android.widget.TextView tvCompany, android.widget.TextView tvStatus, android.widget.TextView tvReceiver, android.widget.TextView tvShelf, android.widget.TextView tvLabels, android.widget.TextView tvRemark, android.widget.Button btnEdit, android.widget.Button btnCancelSign, android.widget.Button btnTag, android.widget.ListView listLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBillCode = tvBillCode;
        this.tvCompany = tvCompany;
        this.tvStatus = tvStatus;
        this.tvReceiver = tvReceiver;
        this.tvShelf = tvShelf;
        this.tvLabels = tvLabels;
        this.tvRemark = tvRemark;
        this.btnEdit = btnEdit;
        this.btnCancelSign = btnCancelSign;
        this.btnTag = btnTag;
        this.listLog = listLog;
    }
}
