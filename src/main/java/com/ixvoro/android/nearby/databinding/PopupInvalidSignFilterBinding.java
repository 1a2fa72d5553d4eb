/*
 * Exposes five views of R.layout.popup_invalid_sign_filter as final fields: a Button, a
 * RadioGroup, a RecyclerView and two TextViews. The static inflate builds a binding for that
 * layout through DataBindingUtil.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;

public abstract class PopupInvalidSignFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button radioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    protected PopupInvalidSignFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button radioButton, RadioGroup radioGroup, RecyclerView recyclerView, TextView textPrimary, TextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * DataBindingUtil.inflate is generic, so its result is assigned to this type without an
     * explicit cast. The root is not attached to any parent, so the caller must place it.
     */
    @NonNull
    public static PopupInvalidSignFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_invalid_sign_filter, null, false);
    }
}
