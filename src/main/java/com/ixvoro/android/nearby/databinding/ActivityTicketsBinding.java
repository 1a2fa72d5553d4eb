/*
 * Holds one Material TabLayout from a layout as a public final field, set once when a subclass
 * constructs the binding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTicketsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The only view argument must be the TabLayout already found in the root's tree.
     */
    protected ActivityTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }
}
