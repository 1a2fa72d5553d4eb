/*
 * Exposes the ten views of a problem query list item as public final fields, among them a
 * RecyclerView, the company logo image and a retreatTag typed only as View.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProblemQueryItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCompanyLogo;

    /**
     * Declared as plain View, so only View methods such as visibility are available on it without
     * a cast.
     */
    @NonNull
    public final View retreatTag;

    @NonNull
    public final RecyclerView rvProblemList;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvProblemCount;

    @NonNull
    public final TextView tvRetreat;

    @NonNull
    public final TextView tvRetreated;

    @NonNull
    public final TextView tvStatus;

    /**
     * Arguments are positional and match slots 1 to 10 of the subclass's bindings array. The seven
     * TextView parameters share a type, so a reordering would compile yet swap views.
     */
    protected ProblemQueryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCompanyLogo, View retreatTag, RecyclerView rvProblemList, TextView tvBillCode, TextView tvCompanyName, TextView tvMore, TextView tvProblemCount, TextView tvRetreat, TextView tvRetreated, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.retreatTag = retreatTag;
        this.rvProblemList = rvProblemList;
        this.tvBillCode = tvBillCode;
        this.tvCompanyName = tvCompanyName;
        this.tvMore = tvMore;
        this.tvProblemCount = tvProblemCount;
        this.tvRetreat = tvRetreat;
        this.tvRetreated = tvRetreated;
        this.tvStatus = tvStatus;
    }
}
