/*
 * Base binding for an address list screen: an add button, a RecyclerView for the addresses and a
 * text for the empty case. Each is set once by the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddressMangerBinding extends ViewDataBinding {
    @NonNull
    public final Button addButton;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final TextView emptyText;

    /**
     * Argument order matches slots 1 to 3 of the subclass's id table.
     */
    protected ActivityAddressMangerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addButton, RecyclerView addressList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addressList = addressList;
        this.emptyText = emptyText;
    }
}
