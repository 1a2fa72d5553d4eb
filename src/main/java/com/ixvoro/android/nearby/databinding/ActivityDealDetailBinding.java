/*
 * Exposes the deal detail layout's anchor view, filter button, TabLayout, time text and ViewPager
 * as final fields. The subclass finds them in the inflated tree and hands them to the constructor
 * once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDealDetailBinding extends ViewDataBinding {
    @NonNull
    public final View anchorView;

    @NonNull
    public final Button filterButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments follow the field order; swapping two of the same type would compile but bind the
     * wrong view.
     */
    protected ActivityDealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View anchorView, Button filterButton, TabLayout tabLayout, TextView timeText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.filterButton = filterButton;
        this.tabLayout = tabLayout;
        this.timeText = timeText;
        this.viewPager = viewPager;
    }
}
