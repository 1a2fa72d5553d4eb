/*
 * Holds a TabLayout and a ViewPager for the coin screen as final public fields. The constructor
 * assigns both once from views a subclass has found, and passes the local field count to
 * ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityNearbyCoinBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Argument order follows field order: the TabLayout first, then the ViewPager.
     */
    protected ActivityNearbyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
