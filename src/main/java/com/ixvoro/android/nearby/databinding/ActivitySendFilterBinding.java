/*
 * Holds final references to thirteen views: two Buttons, four RecyclerViews and seven TextViews.
 * Each is assigned once through the protected constructor by a subclass that has located them. The
 * class attaches no listeners or adapters to them.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySendFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final TextView llCustomDate;

    @NonNull
    public final RecyclerView rvBestType;

    @NonNull
    public final RecyclerView rvDateOption;

    @NonNull
    public final RecyclerView rvOrderType;

    @NonNull
    public final RecyclerView rvSourceType;

    @NonNull
    public final TextView tvClearDate;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvResetBestType;

    @NonNull
    public final TextView tvResetOrderType;

    @NonNull
    public final TextView tvResetSourceType;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Thirteen views arrive in a fixed order, and several share a type, such as the four
     * RecyclerViews and seven TextViews. The compiler cannot catch a swapped argument, so the
     * subclass's order alone decides which view lands in which field.
     */
    protected ActivitySendFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, Button btnReset, TextView llCustomDate, RecyclerView rvBestType, RecyclerView rvDateOption, RecyclerView rvOrderType, RecyclerView rvSourceType, TextView tvClearDate, TextView tvEndDate, TextView tvResetBestType, TextView tvResetOrderType, TextView tvResetSourceType, TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.llCustomDate = llCustomDate;
        this.rvBestType = rvBestType;
        this.rvDateOption = rvDateOption;
        this.rvOrderType = rvOrderType;
        this.rvSourceType = rvSourceType;
        this.tvClearDate = tvClearDate;
        this.tvEndDate = tvEndDate;
        this.tvResetBestType = tvResetBestType;
        this.tvResetOrderType = tvResetOrderType;
        this.tvResetSourceType = tvResetSourceType;
        this.tvStartDate = tvStartDate;
    }
}
