/*
 * Holds non-null references to the eleven views of the post order layout: three image views, top
 * and bottom linear layouts, a tab layout, three text views, a toolbar and a view pager. The
 * subclass sets them through the protected constructor from slots 1 to 11 of its bindings array,
 * each parameter matching its slot in order. Adding a view therefore means changing this
 * constructor, the subclass casts and the id table together.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPostOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPrev;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textAction;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Each argument is stored once and the fields are final, so the references cannot change after
     * construction.
     */
    protected ActivityPostOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, ImageView ivNext, ImageView ivPrev, LinearLayout layoutBottom, LinearLayout layoutTop, TabLayout tabLayout, TextView textAction, TextView textSubtitle, TextView textTitle, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.tabLayout = tabLayout;
        this.textAction = textAction;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
