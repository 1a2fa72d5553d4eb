/*
 * Exposes the nine views of the fragment_new_user layout as public final fields. There are five
 * labels, three inputs for code, password and phone, and a submit button. Callers inflate it
 * through the static inflate method, then read the fields to fill labels, read input and attach a
 * click handler to submitButton. The constructor stores each view exactly as passed, so the
 * subclass must supply them in this argument order.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class FragmentNewUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final TextView codeLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView remarkLabel;

    @NonNull
    public final Button submitButton;

    /**
     * Several arguments share a type: six are TextViews, counting the five labels, and three are
     * EditTexts. Reordering the parameters would compile but put views in the wrong fields.
     */
    protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressLabel, EditText codeEdit, TextView codeLabel, TextView nameLabel, EditText passwordEdit, EditText phoneEdit, TextView phoneLabel, TextView remarkLabel, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLabel = addressLabel;
        this.codeEdit = codeEdit;
        this.codeLabel = codeLabel;
        this.nameLabel = nameLabel;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.phoneLabel = phoneLabel;
        this.remarkLabel = remarkLabel;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates fragment_new_user and returns the binding mapped to that
        // layout. If attachToRoot is false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_user, root, attachToRoot);
    }
}
