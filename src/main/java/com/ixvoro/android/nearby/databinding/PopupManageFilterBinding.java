/*
 * Exposes eleven views of R.layout.popup_manage_filter as final fields: two LinearLayouts, an
 * ImageView, a CheckBox, a RadioGroup, a RecyclerView and five TextViews. The static inflate
 * builds a binding for that layout through DataBindingUtil. A concrete subclass finds the views
 * and passes them to the constructor in field-name order, which is alphabetical.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;

public abstract class PopupManageFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayoutFirst;

    @NonNull
    public final LinearLayout containerLayoutSecond;

    @NonNull
    public final ImageView image;

    /**
     * Typed as CheckBox, so callers get checked-state methods such as isChecked and setChecked
     * without a cast.
     */
    @NonNull
    public final CheckBox radioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Assigns the eleven views unchanged. It neither looks them up nor checks them for null.
     */
    protected PopupManageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayoutFirst, LinearLayout containerLayoutSecond, ImageView image, CheckBox radioButton, RadioGroup radioGroup, RecyclerView recyclerView, TextView textFifth, TextView textFourth, TextView textSecondary, TextView textThird, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayoutFirst = containerLayoutFirst;
        this.containerLayoutSecond = containerLayoutSecond;
        this.image = image;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.textFifth = textFifth;
        this.textFourth = textFourth;
        this.textSecondary = textSecondary;
        this.textThird = textThird;
        this.tvConfirm = tvConfirm;
    }

    /**
     * With a null parent and attachToParent false, the root is returned detached, so the caller
     * must attach it. LayoutInflater does not apply the root's XML layout parameters in this case.
     */
    @NonNull
    public static PopupManageFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_manage_filter, null, false);
    }
}
