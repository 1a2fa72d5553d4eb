/*
 * Abstract binding for the drop_down_problem_view layout. It exposes eleven child views, among
 * them a RadioGroup, a CheckBox and a RecyclerView, as final fields set once by the subclass
 * constructor. The static inflate creates the layout through DataBindingUtil detached from any
 * parent, so callers attach the root themselves.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;

public abstract class DropDownProblemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RecyclerView problemList;

    /**
     * Typed as CheckBox, so the view with this id must be a CheckBox or a subclass of it, or the
     * subclass cast fails at construction.
     */
    @NonNull
    public final CheckBox radioSelected;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView summaryText;

    /**
     * Parameters arrive in alphabetical id order, matching slots 1 to 11 in the subclass id table.
     * Reordering them here without changing the subclass casts would put views in the wrong fields
     * or throw ClassCastException.
     */
    protected DropDownProblemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintText, TextView labelFour, TextView labelOne, TextView labelThree, TextView labelTwo, ImageView leftIcon, RadioGroup optionGroup, RecyclerView problemList, CheckBox radioSelected, ImageView rightIcon, TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.leftIcon = leftIcon;
        this.optionGroup = optionGroup;
        this.problemList = problemList;
        this.radioSelected = radioSelected;
        this.rightIcon = rightIcon;
        this.summaryText = summaryText;
    }

    @NonNull
    public static DropDownProblemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.drop_down_problem_view, null, false);
    }
}
