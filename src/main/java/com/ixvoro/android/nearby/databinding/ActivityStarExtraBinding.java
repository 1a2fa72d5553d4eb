/*
 * Exposes the views of a site details form as public final fields: LinearLayout rows that act as
 * tap targets, the TextViews that show chosen values such as area type, site type and start and
 * end times, two EditTexts for site name and detailed address, the username display, and a submit
 * button. Every field is assigned once in the constructor, from views the concrete subclass has
 * already found and cast. Callers read and wire these fields directly, since the class holds no
 * other state.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStarExtraBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final LinearLayout areaTypeLayout;

    @NonNull
    public final TextView areaTypeText;

    @NonNull
    public final TextView belongSiteText;

    @NonNull
    public final EditText detailAddressEdit;

    @NonNull
    public final LinearLayout detailAddressLayout;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final EditText siteNameEdit;

    @NonNull
    public final LinearLayout siteNameLayout;

    @NonNull
    public final LinearLayout siteTypeLayout;

    @NonNull
    public final TextView siteTypeText;

    @NonNull
    public final LinearLayout startTimeLayout;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView usernameText;

    /**
     * Parameters run in alphabetical order of the field names, matching the order in which the
     * subclass passes bindings[1] to bindings[16]. Several neighbouring parameters share a type,
     * so a misordered argument would still compile but bind the wrong view.
     */
    protected ActivityStarExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addressLayout, TextView addressText, LinearLayout areaTypeLayout, TextView areaTypeText, TextView belongSiteText, EditText detailAddressEdit, LinearLayout detailAddressLayout, TextView endTimeText, EditText siteNameEdit, LinearLayout siteNameLayout, LinearLayout siteTypeLayout, TextView siteTypeText, LinearLayout startTimeLayout, TextView startTimeText, Button submitButton, TextView usernameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.areaTypeLayout = areaTypeLayout;
        this.areaTypeText = areaTypeText;
        this.belongSiteText = belongSiteText;
        this.detailAddressEdit = detailAddressEdit;
        this.detailAddressLayout = detailAddressLayout;
        this.endTimeText = endTimeText;
        this.siteNameEdit = siteNameEdit;
        this.siteNameLayout = siteNameLayout;
        this.siteTypeLayout = siteTypeLayout;
        this.siteTypeText = siteTypeText;
        this.startTimeLayout = startTimeLayout;
        this.startTimeText = startTimeText;
        this.submitButton = submitButton;
        this.usernameText = usernameText;
    }
}
