/*
 * Abstract holder for twelve TextView references of one inflated layout, each stored once by the
 * constructor in a public final field. The field names form six pairs, one name ending in Text and
 * one starting with tv, for the stems date, pickup, reject, retent, store and wait pickup count.
 * Callers reach the views through these fields, while the root and observed-field count go to
 * ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatisticListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pickupCountText;

    @NonNull
    public final TextView rejectCountText;

    @NonNull
    public final TextView retentCountText;

    @NonNull
    public final TextView storeCountText;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPickupCount;

    @NonNull
    public final TextView tvRejectCount;

    @NonNull
    public final TextView tvRetentCount;

    @NonNull
    public final TextView tvStoreCount;

    @NonNull
    public final TextView tvWaitPickupCount;

    @NonNull
    public final TextView waitPickupCountText;

    /**
     * Twelve parameters share one type, so only position ties each view to its field. They follow
     * alphabetical field order; for example, the sixth argument becomes tvDate. A subclass that
     * passes views in another order still compiles but stores the wrong view in a field.
     */
    protected StatisticListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView pickupCountText, TextView rejectCountText, TextView retentCountText, TextView storeCountText, TextView tvDate, TextView tvPickupCount, TextView tvRejectCount, TextView tvRetentCount, TextView tvStoreCount, TextView tvWaitPickupCount, TextView waitPickupCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.pickupCountText = pickupCountText;
        this.rejectCountText = rejectCountText;
        this.retentCountText = retentCountText;
        this.storeCountText = storeCountText;
        this.tvDate = tvDate;
        this.tvPickupCount = tvPickupCount;
        this.tvRejectCount = tvRejectCount;
        this.tvRetentCount = tvRetentCount;
        this.tvStoreCount = tvStoreCount;
        this.tvWaitPickupCount = tvWaitPickupCount;
        this.waitPickupCountText = waitPickupCountText;
    }
}
