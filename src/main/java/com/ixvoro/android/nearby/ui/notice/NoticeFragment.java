/*
 * Loads a URL into a_4.f inside a fragment whose toolbar offers a refresh item and a navigation
 * button. onViewCreated runs initWebView, which configures a_4.f, installs the chrome client and
 * loads the URL after setting a cookie. The anonymous WebChromeClient swaps a custom view into
 * a_4.c for full screen and records this in isFullScreen. handleBackPress and onHiddenChanged read
 * that flag to undo the swap. Lifecycle callbacks pass resume, pause and destroy on to a_4.f.
 */
package com.ixvoro.android.nearby.ui.notice;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.b.fb;
import com.ixvoro.android.nearby.base.c.e;
import com.ixvoro.android.nearby.base.e.o;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.route.a_2;

public class NoticeFragment extends BaseFragment<fb> {
    private boolean isFullScreen = false;

    @Override
    protected int a() {
        return R.layout.notice_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_refresh);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.refresh) {
                a_4.f.reload();
                return true;
            }
            return false;
        });
        toolbar.setNavigationOnClickListener(v -> {
            // Navigation first leaves full screen or steps back in a_4.f's history, and only when
            // neither applies does the two-press rule run. lastBackPressTime starts at 0, so the
            // first press always shows the prompt. A second press 1500 ms later calls e.c() and
            // a_2.a().b(), while one 2500 ms later only shows the prompt again and restarts the
            // window.
            if (!handleBackPress()) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastBackPressTime > 2000) {
                    o.a("再点击一次退出应用~~");
                    lastBackPressTime = currentTimeMillis;
                } else {
                    e.c();
                    a_2.a().b();
                }
            }
        });
    }
    private long lastBackPressTime;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or re-showing the fragment while in full screen puts a_4.f back and restores
        // portrait orientation, so the custom view is not left attached.
        if (isFullScreen) {
            exitFullScreen();
        }
    }

    private void initWebView() {
        WebSettings webSettings = a_4.f.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the value the settings report at this point.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // 开启DomStorge缓存
        webSettings.setDomStorageEnabled(true);

        // 支持缩放
        webSettings.setSupportZoom(true);
        // 启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false);

        // 这两个方法搭配使用可以让页面不超出屏幕宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置浏览器的滚动条(右侧)样式
        a_4.f.setVerticalScrollbarOverlay(true);
        a_4.f.setWebViewClient(new WebViewClient());
        a_4.f.setWebChromeClient(chromeClient);
        loadUrl();
    }

    private void loadUrl() {
        String cookie = com.ixvoro.android.nearby.base.e.a.a().e();
        // Cookies are cleared and the new one is set for the same URL before loadUrl, so the
        // request that loadUrl starts can carry it.
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().setCookie(com.ixvoro.android.nearby.base.d.a.f(), cookie);

        String url = com.ixvoro.android.nearby.base.d.a.f();
        a_4.f.loadUrl(url);
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        // These fields hold one full-screen session: the view taken out of a_4.c, the view shown
        // in its place, and the callback to notify when the session ends.
        private View contentView;
        private View customView;
        private CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 a_4.d is hidden; any other value, e.g. 40, makes it visible with that
            // progress.
            if (newProgress == 100) {
                a_4.d.setVisibility(View.INVISIBLE);
            } else {
                a_4.d.setVisibility(View.VISIBLE);
                a_4.d.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            contentView = a_4.f;
            customView = view;
            customViewCallback = callback;
            // a_4.f is removed from a_4.c before the custom view is added, and onHideCustomView
            // reverses this using the saved contentView.
            a_4.c.removeView(contentView);
            a_4.c.addView(customView);
            isFullScreen = true;
            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        @Override
        public void onHideCustomView() {
            isFullScreen = false;
            // With no custom view showing, the views are left alone, so repeated calls from
            // exitFullScreen change only isFullScreen.
            if (customView != null) {
                a_4.c.removeView(customView);
                a_4.c.addView(contentView);
                customView = null;
                if (customViewCallback != null) {
                    // The field is cleared before the callback runs, and customView is already
                    // null, so the callback fires at most once per custom view even if it leads
                    // back here.
                    CustomViewCallback callback = customViewCallback;
                    customViewCallback = null;
                    callback.onCustomViewHidden();
                }
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    };

    public void exitFullScreen() {
        // Calls the chrome client's hide handler directly, taking the same path as when the page
        // itself ends the custom view.
        chromeClient.onHideCustomView();
    }

    /**
     * 处理返回键
     *
     * @return 是否已处理
     */
    public boolean handleBackPress() {
        if (isFullScreen) {
            exitFullScreen();
            return true;
        } else if (a_4.f.canGoBack()) {
            a_4.f.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        a_4.f.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        a_4.f.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        a_4.f.destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //从右到左布局时getLayoutDirection是1，否则是0
        if (newConfig.getLayoutDirection() == 0) {
            // Both branches pass the same text to base.c.b.c: the layout direction as a string,
            // with the tag NoticeFragment.
            com.ixvoro.android.nearby.base.c.b.c("NoticeFragment", newConfig.getLayoutDirection() + "");
        } else {
            com.ixvoro.android.nearby.base.c.b.c("NoticeFragment", newConfig.getLayoutDirection() + "");
        }
        super.onConfigurationChanged(newConfig);
    }
}
