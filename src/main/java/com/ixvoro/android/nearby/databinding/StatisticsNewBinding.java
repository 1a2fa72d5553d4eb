/*
 * Holds final, non-null references to eleven views of one layout: a button, an image view, a
 * linear layout, a recycler view, a swipe refresh layout and six text views. The subclass locates
 * them in the inflated tree and hands them to the protected constructor, which assigns each once.
 * After that the fields are read-only handles, and the binding holds no data of its own.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class StatisticsNewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFilter;

    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final LinearLayout llFilterInfo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvDateTitle;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvInstorageSum;

    @NonNull
    public final TextView tvPickUpSum;

    @NonNull
    public final TextView tvRejectSum;

    @NonNull
    public final TextView tvRetentionSum;

    /**
     * Parameter order matches slots 1 to 11 in the subclass's id table. The six trailing TextView
     * parameters share a type, so swapping two of them compiles but binds the wrong text view.
     */
    protected StatisticsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFilter, ImageView ivCompanyLogo, LinearLayout llFilterInfo, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvDateTitle, TextView tvFilterName, TextView tvInstorageSum, TextView tvPickUpSum, TextView tvRejectSum, TextView tvRetentionSum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.ivCompanyLogo = ivCompanyLogo;
        this.llFilterInfo = llFilterInfo;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvDateTitle = tvDateTitle;
        this.tvFilterName = tvFilterName;
        this.tvInstorageSum = tvInstorageSum;
        this.tvPickUpSum = tvPickUpSum;
        this.tvRejectSum = tvRejectSum;
        this.tvRetentionSum = tvRetentionSum;
    }
}
