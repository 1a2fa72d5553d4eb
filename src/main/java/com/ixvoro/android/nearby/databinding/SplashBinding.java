/*
 * Abstract holder for one banner widget from a third-party library, stored by the constructor,
 * which forwards the root and observed-field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
