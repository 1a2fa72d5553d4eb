/*
 * Exposes thirteen views of a filter layout as final fields: five buttons, three RecyclerViews,
 * four TextViews and a LinearLayout. Each is set once in the constructor, so the references stay
 * fixed for the binding's life; a subclass locates the views and passes them in the order of the
 * parameter list.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClearDate;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnResetCourier;

    @NonNull
    public final Button btnResetExpress;

    /**
     * Declared as a TextView, so callers get TextView methods on it.
     */
    @NonNull
    public final TextView llCustomTime;

    @NonNull
    public final LinearLayout llDelegation;

    /**
     * Each RecyclerView needs an adapter and a layout manager set by the caller; this class sets
     * neither.
     */
    @NonNull
    public final RecyclerView rvCourier;

    @NonNull
    public final RecyclerView rvExpressCompany;

    @NonNull
    public final RecyclerView rvTime;

    @NonNull
    public final TextView tvDelegation;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Thirteen view arguments follow the count, and their order has to match the slot casts in the
     * subclass.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClearDate, Button btnConfirm, Button btnReset, Button btnResetCourier, Button btnResetExpress, TextView llCustomTime, LinearLayout llDelegation, RecyclerView rvCourier, RecyclerView rvExpressCompany, RecyclerView rvTime, TextView tvDelegation, TextView tvEndDate, TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearDate = btnClearDate;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.btnResetCourier = btnResetCourier;
        this.btnResetExpress = btnResetExpress;
        this.llCustomTime = llCustomTime;
        this.llDelegation = llDelegation;
        this.rvCourier = rvCourier;
        this.rvExpressCompany = rvExpressCompany;
        this.rvTime = rvTime;
        this.tvDelegation = tvDelegation;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
    }
}
