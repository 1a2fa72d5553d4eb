/*
 * Abstract holder for seven view references of one list row layout: two image views, one linear
 * layout and four text views. Each is stored once in a public final field by the constructor, and
 * the root and observed-field count are forwarded to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsTradeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final TextView feeTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView numberTextView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView typeTextView;

    /**
     * Parameters follow the alphabetical order of the field names, and a subclass must pass views
     * in exactly this order because several share a type.
     */
    protected SmsTradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowView, LinearLayout feeLayout, TextView feeTextView, ImageView iconImageView, TextView numberTextView, TextView timeTextView, TextView typeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.feeLayout = feeLayout;
        this.feeTextView = feeTextView;
        this.iconImageView = iconImageView;
        this.numberTextView = numberTextView;
        this.timeTextView = timeTextView;
        this.typeTextView = typeTextView;
    }
}
