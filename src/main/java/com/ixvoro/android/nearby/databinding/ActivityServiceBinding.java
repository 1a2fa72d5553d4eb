/*
 * Exposes eight views of a service menu screen as public final fields: six plain View entries,
 * plus two TextViews that show contractor and post status. The fields are assigned once in the
 * constructor, from views the concrete subclass has already found in the layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityServiceBinding extends ViewDataBinding {
    @NonNull
    public final View contractor;

    @NonNull
    public final View couriers;

    @NonNull
    public final View nearbyStore;

    @NonNull
    public final View postService;

    @NonNull
    public final View scanGunBuy;

    @NonNull
    public final View shelfPrint;

    @NonNull
    public final TextView tvContractorStatus;

    @NonNull
    public final TextView tvPostStatus;

    /**
     * Argument order must match the subclass's casts. Six parameters share the View type, so
     * swapping two of them would still compile but would attach the wrong entries to the fields.
     */
    protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, View contractor, View couriers, View nearbyStore, View postService, View scanGunBuy, View shelfPrint, TextView tvContractorStatus, TextView tvPostStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contractor = contractor;
        this.couriers = couriers;
        this.nearbyStore = nearbyStore;
        this.postService = postService;
        this.scanGunBuy = scanGunBuy;
        this.shelfPrint = shelfPrint;
        this.tvContractorStatus = tvContractorStatus;
        this.tvPostStatus = tvPostStatus;
    }
}
