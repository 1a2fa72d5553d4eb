/*
 * Base activity that shows web pages in a com.tencent.smtt WebView with a progress bar. initView
 * finds both views in the shared webview layout and configures the WebView. loadUrlWithCookie
 * loads a page with the site's session token set as its cookie. The WebView follows the activity
 * through onPause, onResume and onDestroy, and the back key steps back through the page history
 * before it closes the activity.
 */
package com.ixvoro.android.nearby.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

public abstract class BaseWebViewActivity extends AppCompatActivity implements BaseView {
    protected WebView webView;
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // initView must run before loadUrlWithCookie and the lifecycle methods, because they all
        // use webView without a null check.
        configureWebView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView(WebView webView) {
        // Hardware acceleration is forced on for API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                    , WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // JavaScript and DOM storage are turned on for page scripts, and file access and password
        // saving are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);
       settings.setBlockNetworkImage(false);

        //支持缩放
        settings.setSupportZoom(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置WebView是否显示垂直滚动条
        webView.setVerticalScrollbarOverlay(true);

        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden at 100 and shown with the current value below that, so
                    // each new load brings it back.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    protected void loadUrlWithCookie(String url) {
        String session = SiteManager.getInstance().getSessionToken();
        // All existing cookies are removed first, so earlier cookies are not sent with this
        // request.
        CookieManager.getInstance().removeAllCookie();
        // The session token string is used as the whole cookie for the url.
        CookieManager.getInstance().setCookie(url, session);
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the activity's own teardown and must not be used after
        // that.
        super.onDestroy();
        webView.destroy();
    }

    /**
     * 拦截返回键事件，如果webview可以返回上页，退回至上页面，否则执行父类
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The BaseView methods below pass this activity on to ActivityHelper.
     */
    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String fname, Bitmap data) throws IOException {
        return ActivityHelper.saveImage(this, fname, data);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }


    @Override
    public String resolveTitle(String path) {
        return ActivityHelper.resolveTitle(this, path);
    }

    @Override
    public void onSoftEvent(boolean open, View view) {
        ActivityHelper.onSoftEvent(this, open, view);
    }
}
