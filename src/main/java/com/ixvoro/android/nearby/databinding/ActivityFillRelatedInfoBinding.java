/*
 * Holds typed references to ten views of one form layout: three EditText inputs, two LinearLayout
 * groups and five TextViews. The fields are final and assigned once by the constructor from its
 * parameters, so a subclass must find every view before constructing; callers then read or fill
 * the form through these fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFillRelatedInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etBindCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final LinearLayout llLing;

    @NonNull
    public final LinearLayout llSp;

    @NonNull
    public final TextView tvHowToGet;

    @NonNull
    public final TextView tvManagerPhone;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvSiteAddress;

    @NonNull
    public final TextView tvSiteName;

    /**
     * The ten view arguments must arrive in this exact order; swapping two of the same type
     * compiles but binds the wrong view.
     */
    protected ActivityFillRelatedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAccount, EditText etBindCode, EditText etPassword, LinearLayout llLing, LinearLayout llSp, TextView tvHowToGet, TextView tvManagerPhone, TextView tvOpen, TextView tvSiteAddress, TextView tvSiteName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etBindCode = etBindCode;
        this.etPassword = etPassword;
        this.llLing = llLing;
        this.llSp = llSp;
        this.tvHowToGet = tvHowToGet;
        this.tvManagerPhone = tvManagerPhone;
        this.tvOpen = tvOpen;
        this.tvSiteAddress = tvSiteAddress;
        this.tvSiteName = tvSiteName;
    }
}
