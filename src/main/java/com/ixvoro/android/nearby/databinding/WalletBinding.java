/*
 * Holds the wallet screen's views: the recharge, SMS, withdraw and safety-setting layouts, the
 * balance text, and the scroll view inside a swipe-to-refresh layout. The concrete binding passes
 * all seven views in once, and they stay fixed for its life.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WalletBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rechargeLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout safeSettingLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout smsLayout;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final LinearLayout withdrawLayout;

    /**
     * Keeps each view exactly as passed. The parameter order must match the order in which the
     * concrete binding casts its bindings array, because four of the parameters are LinearLayouts
     * and a swap would still compile.
     */
    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rechargeLayout, SwipeRefreshLayout refreshLayout, LinearLayout safeSettingLayout, ScrollView scrollView, LinearLayout smsLayout, TextView tvBalance, LinearLayout withdrawLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rechargeLayout = rechargeLayout;
        this.refreshLayout = refreshLayout;
        this.safeSettingLayout = safeSettingLayout;
        this.scrollView = scrollView;
        this.smsLayout = smsLayout;
        this.tvBalance = tvBalance;
        this.withdrawLayout = withdrawLayout;
    }
}
