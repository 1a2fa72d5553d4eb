/*
 * Exposes the post screen's sixteen views as public final fields: an app bar with toolbar, a
 * header, a swipe-refresh container, several LinearLayout rows, and TextViews for counts, income
 * and printer status. The constructor assigns each field once from the views the concrete subclass
 * extracts. Its parameter order must stay aligned with the order in which the subclass passes its
 * arguments.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPostBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout llNewOrder;

    @NonNull
    public final LinearLayout llOrderManager;

    @NonNull
    public final LinearLayout llPostOrder;

    @NonNull
    public final LinearLayout llPrinterManager;

    @NonNull
    public final LinearLayout llPrinterSetting;

    /**
     * Declared as a TextView, while the other ll fields are LinearLayouts; the subclass's cast for
     * this slot must match.
     */
    @NonNull
    public final TextView llQrCode;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvLeftBillCount;

    @NonNull
    public final TextView tvPrinterStatus;

    @NonNull
    public final TextView tvTodayBookCount;

    @NonNull
    public final TextView tvTodayIncome;

    @NonNull
    public final TextView tvTodayUnprint;

    /**
     * Parameters are positional. Swapping two of the same type, such as two TextViews, would
     * compile but attach fields to the wrong views.
     */
    protected FragmentPostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, LinearLayout headerLayout, LinearLayout llNewOrder, LinearLayout llOrderManager, LinearLayout llPostOrder, LinearLayout llPrinterManager, LinearLayout llPrinterSetting, TextView llQrCode, LinearLayout llSearch, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView tvLeftBillCount, TextView tvPrinterStatus, TextView tvTodayBookCount, TextView tvTodayIncome, TextView tvTodayUnprint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.llNewOrder = llNewOrder;
        this.llOrderManager = llOrderManager;
        this.llPostOrder = llPostOrder;
        this.llPrinterManager = llPrinterManager;
        this.llPrinterSetting = llPrinterSetting;
        this.llQrCode = llQrCode;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvLeftBillCount = tvLeftBillCount;
        this.tvPrinterStatus = tvPrinterStatus;
        this.tvTodayBookCount = tvTodayBookCount;
        this.tvTodayIncome = tvTodayIncome;
        this.tvTodayUnprint = tvTodayUnprint;
    }
}
