package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

/**
 * The browser screen: the page, its progress bar and the bottom bar (rootLayout) with back, forward,
 * close and reload buttons. The back frame is accepted but not stored.
 */
public abstract class WebviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton thirdImageButton;

    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton fourthImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    protected WebviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, ImageButton thirdImageButton, ImageButton firstImageButton,
            ImageButton fourthImageButton, ImageButton secondImageButton, FrameLayout backButton,
            ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.thirdImageButton = thirdImageButton;
        this.firstImageButton = firstImageButton;
        this.fourthImageButton = fourthImageButton;
        this.secondImageButton = secondImageButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
