/*
 * Abstract binding for the coupon code layout that exposes its edit field and icon, with a factory
 * that inflates the layout through DataBindingUtil.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class InputCouponCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText couponCodeInput;

    @NonNull
    public final ImageView couponIcon;

    protected InputCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText couponCodeInput, ImageView couponIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponCodeInput = couponCodeInput;
        this.couponIcon = couponIcon;
    }

    @NonNull
    public static InputCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root carries no container layout
        // params, and the caller must add it to a view hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.input_coupon_code, null, false);
    }
}
