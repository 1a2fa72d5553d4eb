/*
 * Holds direct references to eighteen views of one screen layout, so callers reach them without
 * looking views up: five TextViews, nine LinearLayouts, three ImageViews and one ScrollView. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each in a final field. The base ViewDataBinding keeps the root view and the binding component.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that can locate each view in the inflated tree.
 */
public abstract class MyBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout feedbackItem;

    @NonNull
    public final LinearLayout helpCenterItem;

    /**
     * Typed as ImageView, while the other fields ending in Item are LinearLayouts, so the cast
     * that feeds it must use ImageView.
     */
    @NonNull
    public final ImageView logoutItem;

    @NonNull
    public final LinearLayout personalDetailItem;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final LinearLayout promoteItem;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout serviceItem;

    @NonNull
    public final TextView serviceSiteText;

    @NonNull
    public final LinearLayout settingItem;

    @NonNull
    public final TextView siteNameText;

    @NonNull
    public final LinearLayout updateItem;

    @NonNull
    public final LinearLayout usageHelpItem;

    @NonNull
    public final ImageView userTypeImage;

    @NonNull
    public final LinearLayout walletItem;

    @NonNull
    public final TextView walletMoneyText;

    /**
     * View arguments follow the alphabetical order of the field names. The subclass must pass them
     * in exactly this order: two TextViews or two LinearLayouts swapped would still compile and
     * wire the wrong view. _localFieldCount goes unchanged to ViewDataBinding, which sizes its
     * table of observable-field listeners from it.
     */
    protected MyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, LinearLayout feedbackItem, LinearLayout helpCenterItem, ImageView logoutItem, LinearLayout personalDetailItem, TextView phoneText, LinearLayout promoteItem, ImageView qrImage, ScrollView scrollView, LinearLayout serviceItem, TextView serviceSiteText, LinearLayout settingItem, TextView siteNameText, LinearLayout updateItem, LinearLayout usageHelpItem, ImageView userTypeImage, LinearLayout walletItem, TextView walletMoneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.feedbackItem = feedbackItem;
        this.helpCenterItem = helpCenterItem;
        this.logoutItem = logoutItem;
        this.personalDetailItem = personalDetailItem;
        this.phoneText = phoneText;
        this.promoteItem = promoteItem;
        this.qrImage = qrImage;
        this.scrollView = scrollView;
        this.serviceItem = serviceItem;
        this.serviceSiteText = serviceSiteText;
        this.settingItem = settingItem;
        this.siteNameText = siteNameText;
        this.updateItem = updateItem;
        this.usageHelpItem = usageHelpItem;
        this.userTypeImage = userTypeImage;
        this.walletItem = walletItem;
        this.walletMoneyText = walletMoneyText;
    }
}
