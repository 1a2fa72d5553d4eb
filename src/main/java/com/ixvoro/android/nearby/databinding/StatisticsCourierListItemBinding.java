/*
 * Holds final, non-null references to nine views of one layout: eight text views and one image
 * view. The subclass gives them once through the protected constructor. The binding keeps no data
 * of its own; it only exposes the views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatisticsCourierListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView courierCode;

    @NonNull
    public final TextView courierName;

    @NonNull
    public final TextView expressCompanyName;

    @NonNull
    public final ImageView expressIcon;

    @NonNull
    public final TextView pickupCount;

    @NonNull
    public final TextView rejectCount;

    @NonNull
    public final TextView retentCount;

    @NonNull
    public final TextView storeCount;

    @NonNull
    public final TextView waitPickupCount;

    /**
     * Parameters follow slots 1 to 9 of the subclass's id table, with the image view fourth.
     * Moving a TextView parameter here without moving its cast there would silently swap two text
     * views.
     */
    protected StatisticsCourierListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView courierCode, TextView courierName, TextView expressCompanyName, ImageView expressIcon, TextView pickupCount, TextView rejectCount, TextView retentCount, TextView storeCount, TextView waitPickupCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courierCode = courierCode;
        this.courierName = courierName;
        this.expressCompanyName = expressCompanyName;
        this.expressIcon = expressIcon;
        this.pickupCount = pickupCount;
        this.rejectCount = rejectCount;
        this.retentCount = retentCount;
        this.storeCount = storeCount;
        this.waitPickupCount = waitPickupCount;
    }
}
