/*
 * Exposes eleven views of a layout as public final fields: a LinearLayout, two EditTexts, two
 * RadioGroups, two RadioButtons, three TextViews and an ImageView. The fields are assigned once in
 * the constructor from views the generated subclass looks up, so code that reads or fills the
 * inputs goes through these references.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MassOutboundDropBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioGroup firstRadioGroup;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioGroup secondRadioGroup;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * The eleven view parameters follow slots 1 to 11 of the subclass's bindings array in the same
     * order; fields of the same type, such as firstEditText and secondEditText, would swap
     * silently if the parameter order and the casts drifted apart.
     */
    protected MassOutboundDropBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, EditText firstEditText, RadioButton firstRadioButton, RadioGroup firstRadioGroup, TextView firstTextView, ImageView imageView, EditText secondEditText, RadioButton secondRadioButton, RadioGroup secondRadioGroup, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.firstEditText = firstEditText;
        this.firstRadioButton = firstRadioButton;
        this.firstRadioGroup = firstRadioGroup;
        this.firstTextView = firstTextView;
        this.imageView = imageView;
        this.secondEditText = secondEditText;
        this.secondRadioButton = secondRadioButton;
        this.secondRadioGroup = secondRadioGroup;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
