/*
 * Base binding with three TextViews, tvAddress, tvDistance and tvName, set once by the constructor
 * from views the generated subclass finds; callers write text straight into these final fields'
 * views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMapGeoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    protected ItemMapGeoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress, TextView tvDistance, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
    }
}
