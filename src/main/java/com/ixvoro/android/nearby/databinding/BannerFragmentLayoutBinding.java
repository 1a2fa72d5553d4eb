/*
 * Exposes the banner layout's single named ImageView as a final field.
 * BannerFragmentLayoutBindingImpl assigns it once in the constructor after locating it.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;

    protected BannerFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }
}
