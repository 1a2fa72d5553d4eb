/*
 * Gives typed, final access to ten views of the courier detail layout: seven TextViews, two plain
 * Views and the q9Layout LinearLayout. A subclass locates each view in the inflated tree and
 * passes all of them to the constructor in one call. Nothing reassigns them afterwards.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCourierDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView areaCodeText;

    @NonNull
    public final TextView courierNameText;

    @NonNull
    public final TextView expressCompanyText;

    @NonNull
    public final View inboundSettingView;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final View postTypeView;

    @NonNull
    public final TextView previousSiteText;

    @NonNull
    public final TextView q9CodeText;

    @NonNull
    public final LinearLayout q9Layout;

    @NonNull
    public final TextView siteNameText;

    /**
     * The view arguments must come in the same order as the fields, because several share the
     * TextView type and a swap would still compile.
     */
    protected ActivityCourierDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView areaCodeText, TextView courierNameText, TextView expressCompanyText, View inboundSettingView, TextView mobileText, View postTypeView, TextView previousSiteText, TextView q9CodeText, LinearLayout q9Layout, TextView siteNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCodeText = areaCodeText;
        this.courierNameText = courierNameText;
        this.expressCompanyText = expressCompanyText;
        this.inboundSettingView = inboundSettingView;
        this.mobileText = mobileText;
        this.postTypeView = postTypeView;
        this.previousSiteText = previousSiteText;
        this.q9CodeText = q9CodeText;
        this.q9Layout = q9Layout;
        this.siteNameText = siteNameText;
    }
}
