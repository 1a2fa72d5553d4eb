/*
 * Exposes a ViewPager, a TabLayout and a ScanPreview of the outbound-scan layout as final fields;
 * a subclass assigns them once from its mapped view array, and screen code uses them directly.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityOutboundScanBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ScanPreview scanPreview;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The views must be passed in the order pager, scanPreview, tabLayout, matching the parameter
     * list. _localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    protected ActivityOutboundScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, ScanPreview scanPreview, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.scanPreview = scanPreview;
        this.tabLayout = tabLayout;
    }
}
