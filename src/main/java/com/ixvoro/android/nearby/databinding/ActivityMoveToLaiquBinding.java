/*
 * Holds a ProgressBar and a WebView as final public fields. The WebView is the class from the
 * com.tencent.smtt.sdk package, not android.webkit.WebView, so callers use that class's API.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class ActivityMoveToLaiquBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Both views are stored once; the local field count goes to ViewDataBinding unchanged.
     */
    protected ActivityMoveToLaiquBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
