/*
 * Holds typed references to the views of one problem sub-item layout: llReply as a LinearLayout
 * and six TextViews, tvCourier through tvReplyTime. A subclass finds these views in the inflated
 * tree and passes them to the protected constructor, which assigns each field once, so callers
 * read the public final fields without repeated lookups.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProblemSubItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llReply;

    @NonNull
    public final TextView tvCourier;

    @NonNull
    public final TextView tvProblemType;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvRegisterTime;

    @NonNull
    public final TextView tvReplyDetail;

    @NonNull
    public final TextView tvReplyTime;

    /**
     * _localFieldCount goes straight to the base class; the subclass shown passes 0.
     */
    protected ProblemSubItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llReply, TextView tvCourier, TextView tvProblemType, TextView tvReason, TextView tvRegisterTime, TextView tvReplyDetail, TextView tvReplyTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llReply = llReply;
        this.tvCourier = tvCourier;
        this.tvProblemType = tvProblemType;
        this.tvReason = tvReason;
        this.tvRegisterTime = tvRegisterTime;
        this.tvReplyDetail = tvReplyDetail;
        this.tvReplyTime = tvReplyTime;
    }
}
