/*
 * Holds typed, non-null references to the ten views of the personal detail layout. These are
 * editable fields for a site name, opening hours and a telephone number; text views for mobile,
 * address, area type, service type and verification; and a submit button. The subclass passes them
 * in through the protected constructor from slots 1 to 10 of its bindings array, so the parameter
 * order here has to match that array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalDetailBinding extends ViewDataBinding {
    @NonNull
    public final EditText siteNameEdit;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView areaTypeText;

    @NonNull
    public final TextView serviceTypeText;

    @NonNull
    public final EditText openHourBeginEdit;

    @NonNull
    public final EditText openHourEndEdit;

    @NonNull
    public final EditText telephoneEdit;

    @NonNull
    public final TextView verifyText;

    @NonNull
    public final Button submitButton;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected ActivityPersonalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText siteNameEdit, TextView mobileText, TextView addressText, TextView areaTypeText, TextView serviceTypeText, EditText openHourBeginEdit, EditText openHourEndEdit, EditText telephoneEdit, TextView verifyText, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.siteNameEdit = siteNameEdit;
        this.mobileText = mobileText;
        this.addressText = addressText;
        this.areaTypeText = areaTypeText;
        this.serviceTypeText = serviceTypeText;
        this.openHourBeginEdit = openHourBeginEdit;
        this.openHourEndEdit = openHourEndEdit;
        this.telephoneEdit = telephoneEdit;
        this.verifyText = verifyText;
        this.submitButton = submitButton;
    }
}
