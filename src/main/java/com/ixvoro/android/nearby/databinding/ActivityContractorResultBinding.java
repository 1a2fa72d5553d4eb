/*
 * Exposes the contractor result layout's two image views and two text views as final fields, so
 * callers can use them without looking views up by id. The subclass finds each view once and
 * passes it to the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContractorResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondText;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its table of observed fields.
     */
    protected ActivityContractorResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, TextView firstText, ImageView secondImage, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.secondText = secondText;
    }
}
