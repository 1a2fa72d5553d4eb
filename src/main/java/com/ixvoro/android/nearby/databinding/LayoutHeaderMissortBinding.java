/*
 * Holds the ten TextViews of the missort header layout as final fields and adds a static inflate
 * that builds the layout and its binding in one call. The constructor only stores the views a
 * subclass found, in the same order as the fields. Two TextViews passed in swapped order still
 * compile and then point at each other's views.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class LayoutHeaderMissortBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAcceptMan;

    @NonNull
    public final TextView tvAcceptManMobile;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvCourierMobile;

    @NonNull
    public final TextView tvCourierName;

    @NonNull
    public final TextView tvExpressCompany;

    @NonNull
    public final TextView tvInstorageTime;

    @NonNull
    public final TextView tvPrintTime;

    @NonNull
    public final TextView tvStatus;

    protected LayoutHeaderMissortBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAcceptMan, TextView tvAcceptManMobile, TextView tvAddress, TextView tvBillCode, TextView tvCourierMobile, TextView tvCourierName, TextView tvExpressCompany, TextView tvInstorageTime, TextView tvPrintTime, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAcceptMan = tvAcceptMan;
        this.tvAcceptManMobile = tvAcceptManMobile;
        this.tvAddress = tvAddress;
        this.tvBillCode = tvBillCode;
        this.tvCourierMobile = tvCourierMobile;
        this.tvCourierName = tvCourierName;
        this.tvExpressCompany = tvExpressCompany;
        this.tvInstorageTime = tvInstorageTime;
        this.tvPrintTime = tvPrintTime;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static LayoutHeaderMissortBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root that gets no layout
        // params from its layout_ attributes. The result type is inferred as this class, so a
        // binding of another type would fail the cast.
        return DataBindingUtil.inflate(inflater, R.layout.layout_header_missort, null, false);
    }
}
