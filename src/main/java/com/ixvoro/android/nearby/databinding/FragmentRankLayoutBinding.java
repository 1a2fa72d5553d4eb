/*
 * Holds the ranking screen's views as public final fields: three TextViews, header and footer
 * LinearLayouts, a RecyclerView and a PtrFrameLayout for pull-to-refresh. The concrete subclass
 * pulls these from the inflated layout, and the constructor assigns them once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FragmentRankLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PtrFrameLayout refreshLayout;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameters are positional and several share a type (three TextViews, two LinearLayouts), so
     * the subclass must pass them in exactly this order.
     */
    protected FragmentRankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, LinearLayout footerLayout, LinearLayout headerLayout, RecyclerView recyclerView, PtrFrameLayout refreshLayout, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
