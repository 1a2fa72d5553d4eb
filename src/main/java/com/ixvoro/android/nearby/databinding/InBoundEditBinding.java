/*
 * Holds eighteen view references for one layout as final fields: label and value text views,
 * EditText inputs for receiver phone and remark, an ImageView, a LinearLayout container and four
 * buttons. Each field is assigned once in the protected constructor, which a subclass calls with
 * views already found in the inflated tree.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView billCode;

    @NonNull
    public final TextView billCodeLabel;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView customCode;

    @NonNull
    public final TextView customCodeLabel;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView expressCompany;

    @NonNull
    public final TextView expressCompanyLabel;

    /**
     * Held as a LinearLayout container rather than a single text view.
     */
    @NonNull
    public final LinearLayout expressCompanySelector;

    @NonNull
    public final ImageView phoneImage;

    @NonNull
    public final Button queryReceiverButton;

    @NonNull
    public final TextView receiverName;

    /**
     * receiverPhone and remark are the only EditText fields; other values, such as receiverName,
     * are plain TextViews.
     */
    @NonNull
    public final EditText receiverPhone;

    @NonNull
    public final TextView receiverPhoneLabel;

    @NonNull
    public final Button recognizePhoneButton;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView remarkCount;

    @NonNull
    public final TextView shelfNumber;

    /**
     * Runs the superclass constructor, then copies all eighteen arguments into same-named fields.
     * Many share the TextView type, so the order must match the subclass's casts exactly;
     * otherwise fields would hold the wrong views with no compile error.
     */
    protected InBoundEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView billCode, TextView billCodeLabel, Button confirmButton, TextView customCode, TextView customCodeLabel, Button deleteButton, TextView expressCompany, TextView expressCompanyLabel, LinearLayout expressCompanySelector, ImageView phoneImage, Button queryReceiverButton, TextView receiverName, EditText receiverPhone, TextView receiverPhoneLabel, Button recognizePhoneButton, EditText remark, TextView remarkCount, TextView shelfNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billCode = billCode;
        this.billCodeLabel = billCodeLabel;
        this.confirmButton = confirmButton;
        this.customCode = customCode;
        this.customCodeLabel = customCodeLabel;
        this.deleteButton = deleteButton;
        this.expressCompany = expressCompany;
        this.expressCompanyLabel = expressCompanyLabel;
        this.expressCompanySelector = expressCompanySelector;
        this.phoneImage = phoneImage;
        this.queryReceiverButton = queryReceiverButton;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverPhoneLabel = receiverPhoneLabel;
        this.recognizePhoneButton = recognizePhoneButton;
        this.remark = remark;
        this.remarkCount = remarkCount;
        this.shelfNumber = shelfNumber;
    }
}
