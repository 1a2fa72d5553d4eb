/*
 * Holds typed references to the four views of the purchase SMS prompt layout: firstText,
 * secondText and thirdText as TextViews and iconImage as an ImageView. The protected constructor
 * assigns each field once from the views a subclass has looked up.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseSmsPromptLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    protected PurchaseSmsPromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, ImageView iconImage, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.iconImage = iconImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
