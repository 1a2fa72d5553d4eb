/*
 * Holds final, non-null references to an image view and five text views of one layout, so callers
 * need no null checks. The subclass sets them once from the views it looks up in the inflated
 * tree.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatisticsCourierDetailListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExpressLogo;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvInstorageTime;

    @NonNull
    public final TextView tvLastUpdateTime;

    @NonNull
    public final TextView tvPickupType;

    @NonNull
    public final TextView tvStatus;

    /**
     * Parameter order follows slots 1 to 6 in the subclass's id table: the image view first, then
     * the five text views.
     */
    protected StatisticsCourierDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivExpressLogo, TextView tvBillCode, TextView tvInstorageTime, TextView tvLastUpdateTime, TextView tvPickupType, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpressLogo = ivExpressLogo;
        this.tvBillCode = tvBillCode;
        this.tvInstorageTime = tvInstorageTime;
        this.tvLastUpdateTime = tvLastUpdateTime;
        this.tvPickupType = tvPickupType;
        this.tvStatus = tvStatus;
    }
}
