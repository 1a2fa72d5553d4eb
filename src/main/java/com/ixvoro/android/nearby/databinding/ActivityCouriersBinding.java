/*
 * Holds the couriers screen's add button and courier RecyclerView as final fields. The subclass
 * constructor sets them once, giving callers typed access without id lookups.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCouriersBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button addButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courierList;

    protected ActivityCouriersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button addButton, androidx.recyclerview.widget.RecyclerView courierList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.courierList = courierList;
    }
}
