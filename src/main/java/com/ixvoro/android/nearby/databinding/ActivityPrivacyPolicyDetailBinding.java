/*
 * Holds one WebView reference for its layout; the constructor stores it once, taking the view that
 * ActivityPrivacyPolicyDetailBindingImpl casts from slot 1 of its mapped array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyPolicyDetailBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    protected ActivityPrivacyPolicyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
