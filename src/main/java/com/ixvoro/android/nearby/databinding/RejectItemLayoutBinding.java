/*
 * Holds typed references to the five views of a reject item layout: contentLayout as a
 * LinearLayout, firstIcon and secondIcon as ImageViews, and firstText and secondText as TextViews.
 * The protected constructor stores each view a subclass passes in once, so callers read the public
 * final fields directly.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RejectItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondText;

    protected RejectItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView firstIcon, TextView firstText, ImageView secondIcon, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
    }
}
