/*
 * Holds the views of the courier-info editing screen: four EditText inputs, three LinearLayout
 * sections and six TextView labels, each in a final public field. A subclass finds the views and
 * passes them to the constructor, which assigns each one once; the local field count goes to
 * ViewDataBinding as given.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityModifyCourierInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAreaCode;

    @NonNull
    public final EditText etCourierName;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etQ9CourierCode;

    @NonNull
    public final LinearLayout llPreSite;

    @NonNull
    public final LinearLayout llQ9Info;

    @NonNull
    public final LinearLayout llSite;

    @NonNull
    public final TextView tvAreaCodeGuide;

    @NonNull
    public final TextView tvCourierCodeGuide;

    @NonNull
    public final TextView tvExpressCompany;

    @NonNull
    public final TextView tvPreSite;

    @NonNull
    public final TextView tvPreSiteGuide;

    @NonNull
    public final TextView tvSite;

    /**
     * Parameters come in the same order as the fields. Because several share a type (four
     * EditTexts, three LinearLayouts, six TextViews), passing two views in swapped positions would
     * still compile but would wire the wrong view to a field.
     */
    protected ActivityModifyCourierInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAreaCode, EditText etCourierName, EditText etMobile, EditText etQ9CourierCode, LinearLayout llPreSite, LinearLayout llQ9Info, LinearLayout llSite, TextView tvAreaCodeGuide, TextView tvCourierCodeGuide, TextView tvExpressCompany, TextView tvPreSite, TextView tvPreSiteGuide, TextView tvSite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAreaCode = etAreaCode;
        this.etCourierName = etCourierName;
        this.etMobile = etMobile;
        this.etQ9CourierCode = etQ9CourierCode;
        this.llPreSite = llPreSite;
        this.llQ9Info = llQ9Info;
        this.llSite = llSite;
        this.tvAreaCodeGuide = tvAreaCodeGuide;
        this.tvCourierCodeGuide = tvCourierCodeGuide;
        this.tvExpressCompany = tvExpressCompany;
        this.tvPreSite = tvPreSite;
        this.tvPreSiteGuide = tvPreSiteGuide;
        this.tvSite = tvSite;
    }
}
