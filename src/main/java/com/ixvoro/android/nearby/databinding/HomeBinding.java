/*
 * Holds final references to thirty views of one layout, set once by the protected constructor.
 * HomeBindingImpl calls that constructor with views cast out of its mapped array, in this same
 * order. Fourteen fields are typed as plain View, so callers must cast them themselves before
 * using widget-specific methods. The other sixteen carry concrete types: AppBarLayout,
 * LinearLayout, ImageView, ViewFlipper, RecyclerView, Toolbar and eight TextViews.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Plain View, so any widget at that id passes the Impl's cast, and callers must narrow the
     * type themselves.
     */
    @NonNull
    public final View availableSms;

    @NonNull
    public final LinearLayout contentScroll;

    @NonNull
    public final ImageView expandToggle;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * Also plain View, like the other fourteen View-typed fields.
     */
    @NonNull
    public final View inbound;

    @NonNull
    public final View invalidSign;

    @NonNull
    public final View invalidSignDot;

    @NonNull
    public final View messageFailed;

    @NonNull
    public final View messageNotice;

    @NonNull
    public final LinearLayout noticeBar;

    /**
     * Kept as ViewFlipper, so its child-switching methods can be called without a cast.
     */
    @NonNull
    public final ViewFlipper noticeFlipper;

    @NonNull
    public final View outbound;

    /**
     * Declared as androidx RecyclerView, so an adapter and layout manager can be set directly on
     * it.
     */
    @NonNull
    public final RecyclerView pageItemList;

    @NonNull
    public final View problemList;

    @NonNull
    public final View recentRetention;

    @NonNull
    public final View scan;

    @NonNull
    public final View search;

    @NonNull
    public final View todayInbound;

    @NonNull
    public final View todayOutbound;

    @NonNull
    public final Toolbar toolbar;

    /**
     * First of eight TextView fields, running through tvWithholdingCount; they fill slots 22 to 29
     * in the Impl.
     */
    @NonNull
    public final TextView tvFailMsgCount;

    @NonNull
    public final TextView tvInvalidCount;

    @NonNull
    public final TextView tvPickupCount;

    @NonNull
    public final TextView tvProblemCount;

    @NonNull
    public final TextView tvRetentCount;

    @NonNull
    public final TextView tvSmsCount;

    @NonNull
    public final TextView tvStoreCount;

    @NonNull
    public final TextView tvWithholdingCount;

    @NonNull
    public final View waitToNotify;

    /**
     * Thirty positional parameters, many of the same type. Swapping two View arguments still
     * compiles but wires the wrong widget, so keep the order in step with the Impl's casts.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, View availableSms, LinearLayout contentScroll, ImageView expandToggle, LinearLayout headerContainer, View inbound, View invalidSign, View invalidSignDot, View messageFailed, View messageNotice, LinearLayout noticeBar, ViewFlipper noticeFlipper, View outbound, RecyclerView pageItemList, View problemList, View recentRetention, View scan, View search, View todayInbound, View todayOutbound, Toolbar toolbar, TextView tvFailMsgCount, TextView tvInvalidCount, TextView tvPickupCount, TextView tvProblemCount, TextView tvRetentCount, TextView tvSmsCount, TextView tvStoreCount, TextView tvWithholdingCount, View waitToNotify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.availableSms = availableSms;
        this.contentScroll = contentScroll;
        this.expandToggle = expandToggle;
        this.headerContainer = headerContainer;
        this.inbound = inbound;
        this.invalidSign = invalidSign;
        this.invalidSignDot = invalidSignDot;
        this.messageFailed = messageFailed;
        this.messageNotice = messageNotice;
        this.noticeBar = noticeBar;
        this.noticeFlipper = noticeFlipper;
        this.outbound = outbound;
        this.pageItemList = pageItemList;
        this.problemList = problemList;
        this.recentRetention = recentRetention;
        this.scan = scan;
        this.search = search;
        this.todayInbound = todayInbound;
        this.todayOutbound = todayOutbound;
        this.toolbar = toolbar;
        this.tvFailMsgCount = tvFailMsgCount;
        this.tvInvalidCount = tvInvalidCount;
        this.tvPickupCount = tvPickupCount;
        this.tvProblemCount = tvProblemCount;
        this.tvRetentCount = tvRetentCount;
        this.tvSmsCount = tvSmsCount;
        this.tvStoreCount = tvStoreCount;
        this.tvWithholdingCount = tvWithholdingCount;
        this.waitToNotify = waitToNotify;
    }
}
