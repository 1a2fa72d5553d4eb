/*
 * Exposes nine views of R.layout.popup_coupon_use_record_filter as final fields, and a static
 * inflate builds the binding from that layout through DataBindingUtil. The fields hold whatever
 * views the concrete subclass located.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class PopupCouponUseRecordFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Typed as a plain View rather than a RadioButton, so only View methods are available without
     * a cast.
     */
    @NonNull
    public final View radioButtonFirst;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final TextView textThird;

    protected PopupCouponUseRecordFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, ImageView imageView, View radioButtonFirst, RadioGroup radioGroup, TextView textFifth, TextView textFourth, TextView textPrimary, TextView textSecondary, TextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.radioButtonFirst = radioButtonFirst;
        this.radioGroup = radioGroup;
        this.textFifth = textFifth;
        this.textFourth = textFourth;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textThird = textThird;
    }

    /**
     * Passing a null parent with attachToParent false leaves the root detached, so the caller must
     * attach or show it. LayoutInflater then does not apply the root's XML layout parameters.
     */
    @NonNull
    public static PopupCouponUseRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_coupon_use_record_filter, null, false);
    }
}
