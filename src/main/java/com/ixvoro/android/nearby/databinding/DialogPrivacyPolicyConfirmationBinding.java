/*
 * Gives typed public access to the three text views of the privacy-policy confirmation dialog, set
 * once by the subclass constructor. The static inflate builds the layout through DataBindingUtil
 * and returns the binding it creates for R.layout.dialog_privacy_policy_confirmation.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class DialogPrivacyPolicyConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    protected DialogPrivacyPolicyConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * With attachToRoot false, the inflated view is not added to root, which then only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogPrivacyPolicyConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy_policy_confirmation, root, attachToRoot);
    }
}
