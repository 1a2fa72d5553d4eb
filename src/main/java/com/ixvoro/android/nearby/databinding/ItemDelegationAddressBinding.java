/*
 * Holds the ImageView ivCheck and the TextViews tvName and tvAddress of a delegation address item
 * as public fields. They are set once by the constructor, which the subclass calls with views cast
 * from its slot array in that order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDelegationAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvAddress;

    protected ItemDelegationAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCheck, android.widget.TextView tvName, android.widget.TextView tvAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
    }
}
