/*
 * Holds the layout's MagicIndicator and ViewPager as final fields; the subclass constructor
 * assigns them once from its mapped array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityOutBoundPhotoBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments come in slot order: the indicator from slot 1, then the pager from slot 2.
     */
    protected ActivityOutBoundPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator indicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
