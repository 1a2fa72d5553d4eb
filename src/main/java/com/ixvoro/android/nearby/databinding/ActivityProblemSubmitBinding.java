/*
 * Holds typed references to ten form views: two EditText inputs, two ImageViews, one LinearLayout
 * and five TextViews. The protected constructor sets each public final non-null field once from
 * the views a subclass passes in.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The problem-parcel form: waybill code, company, courier, problem type and reason. The notice view
 * is accepted but not stored.
 */
public abstract class ActivityProblemSubmitBinding extends ViewDataBinding {
    @NonNull
    public final EditText etReason;

    @NonNull
    public final ImageView ivCompanyArrow;

    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final LinearLayout llCompany;

    @NonNull
    public final EditText etBillCode;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCourier;

    @NonNull
    public final TextView tvProblemType;

    @NonNull
    public final TextView tvReasonCount;

    /**
     * Callers must keep this exact parameter order; the run of five TextView parameters means a
     * misplaced argument compiles but binds the wrong label. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its observable-field tracking.
     */
    protected ActivityProblemSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etReason, ImageView ivCompanyArrow, ImageView ivCompanyLogo, LinearLayout llCompany,
            EditText etBillCode, TextView btnSubmit, TextView tvCompanyName, TextView tvCourier,
            TextView tvProblemType, TextView tvReasonCount, TextView noticeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReason = etReason;
        this.ivCompanyArrow = ivCompanyArrow;
        this.ivCompanyLogo = ivCompanyLogo;
        this.llCompany = llCompany;
        this.etBillCode = etBillCode;
        this.btnSubmit = btnSubmit;
        this.tvCompanyName = tvCompanyName;
        this.tvCourier = tvCourier;
        this.tvProblemType = tvProblemType;
        this.tvReasonCount = tvReasonCount;
    }
}
