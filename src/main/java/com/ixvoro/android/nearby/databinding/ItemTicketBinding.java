/*
 * Declares the base binding for a ticket row, exposing seven views as final fields. These are
 * TextViews for denomination, product name, threshold and time, a use Button, and two plain Views
 * for the near-expire tag and status stamp. A subclass supplies all seven once through the
 * constructor, in the parameter order shown.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTicketBinding extends ViewDataBinding {
    @NonNull
    public final TextView denominationText;

    @NonNull
    public final View nearExpireTag;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final View statusStamp;

    @NonNull
    public final TextView thresholdText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final Button useButton;

    /**
     * Takes nearExpireTag and statusStamp as any View type.
     */
    protected ItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView denominationText, View nearExpireTag, TextView productNameText, View statusStamp, TextView thresholdText, TextView timeText, Button useButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.denominationText = denominationText;
        this.nearExpireTag = nearExpireTag;
        this.productNameText = productNameText;
        this.statusStamp = statusStamp;
        this.thresholdText = thresholdText;
        this.timeText = timeText;
        this.useButton = useButton;
    }
}
