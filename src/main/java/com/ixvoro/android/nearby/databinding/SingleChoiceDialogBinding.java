/*
 * Holds twelve views of one layout as public final fields, so callers reach its buttons, text
 * views, image view and RecyclerView without lookups. A subclass finds the views and hands them to
 * the protected constructor. That constructor forwards the component, root and observable-field
 * count to ViewDataBinding and then stores each view once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleChoiceDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView extraTextView;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Views are taken by position, so a subclass that swaps two arguments of the same type, such
     * as titleText and titleView, silently stores each under the other field.
     */
    protected SingleChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, Button btnConfirm, Button confirmButton, TextView extraTextView, ImageView ivMessage, RecyclerView recyclerView, TextView subtitleText, TextView titleText, TextView titleView, TextView tvHint, TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.btnConfirm = btnConfirm;
        this.confirmButton = confirmButton;
        this.extraTextView = extraTextView;
        this.ivMessage = ivMessage;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.titleView = titleView;
        this.tvHint = tvHint;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
}
