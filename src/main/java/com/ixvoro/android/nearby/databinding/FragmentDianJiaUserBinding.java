/*
 * Exposes the thirteen views of the fragment_dian_jia_user layout as public final fields, covering
 * account, captcha, site name, address, area type, service type, opening hours, telephone,
 * send-code and submit controls. Callers either inflate through the static inflate method or
 * receive an instance from the binding lookup, then read the fields to attach listeners and read
 * input. The constructor stores each view as passed, in the argument order the implementing
 * subclass uses when casting its bindings array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class FragmentDianJiaUserBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountEditText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView areaTypeText;

    @NonNull
    public final EditText captchaEditText;

    /**
     * Typed as a LinearLayout rather than a text view, so callers can show or hide the captcha
     * input and send-code controls as one group if they sit inside it.
     */
    @NonNull
    public final LinearLayout captchaLayout;

    @NonNull
    public final EditText detailAddressEditText;

    @NonNull
    public final TextView openHourBeginText;

    @NonNull
    public final TextView openHourEndText;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final TextView serviceTypeText;

    @NonNull
    public final EditText siteNameEditText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText telephoneEditText;

    /**
     * The argument order is fixed: it must match the slot order the subclass casts, from
     * accountEditText in slot 1 to telephoneEditText in slot 13. Swapping two arguments of the
     * same type would compile but bind the wrong view.
     */
    protected FragmentDianJiaUserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText accountEditText, TextView addressText, TextView areaTypeText, EditText captchaEditText, LinearLayout captchaLayout, EditText detailAddressEditText, TextView openHourBeginText, TextView openHourEndText, TextView sendCodeText, TextView serviceTypeText, EditText siteNameEditText, Button submitButton, EditText telephoneEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEditText = accountEditText;
        this.addressText = addressText;
        this.areaTypeText = areaTypeText;
        this.captchaEditText = captchaEditText;
        this.captchaLayout = captchaLayout;
        this.detailAddressEditText = detailAddressEditText;
        this.openHourBeginText = openHourBeginText;
        this.openHourEndText = openHourEndText;
        this.sendCodeText = sendCodeText;
        this.serviceTypeText = serviceTypeText;
        this.siteNameEditText = siteNameEditText;
        this.submitButton = submitButton;
        this.telephoneEditText = telephoneEditText;
    }

    @NonNull
    public static FragmentDianJiaUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates fragment_dian_jia_user and returns the binding mapped to that
        // layout. When attachToRoot is false, root only supplies layout parameters and the
        // returned tree is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dian_jia_user, root, attachToRoot);
    }
}
