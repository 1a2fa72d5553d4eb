/*
 * Shows a web page in the com.tencent.smtt.sdk WebView, driven by the intent extras url
 * (required), title, showBottom and needResult. initView configures the view, wires the four
 * buttons, resets cookies, loads the page and routes downloads through a confirmation dialog to
 * the system DownloadManager. The shared chromeClient drives the progress bar, and it is also told
 * to hide custom views on back press and on a layout-direction change. binding must be assigned by
 * initBinding before initView or any WebView callback runs, because all of them dereference it.
 * Lifecycle calls are forwarded to the WebView.
 */
package com.ixvoro.android.nearby.ui.browser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.WebviewLayoutBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.JsBridge;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

public class BrowserActivity extends AppCompatActivity implements BaseView {
    private WebviewLayoutBinding binding;
    private boolean customViewShowing = false;
    /**
     * Once progress reaches 100 the bar is hidden; otherwise it is shown with the current value,
     * so a page at 40 shows 40. The bar is only touched when the binding holds one.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (binding.progressBar != null) {
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(progress);
                }
            }
            super.onProgressChanged(view, progress);
        }
    };

    @Override
    public String getActivityTitle() {
        // A missing title extra becomes the text "null" here, because concatenating null with an
        // empty string yields that word.
        return getIntent().getStringExtra("title") + "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (WebviewLayoutBinding) binding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // 设置WebView
        configureWebView(binding.webView);

        // showBottom defaults to true, so the button bar stays visible unless the caller passes
        // false.
        if (getIntent().getBooleanExtra("showBottom", true)) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
        binding.firstImageButton.setOnClickListener(view -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        });
        binding.secondImageButton.setOnClickListener(view -> {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            }
        });
        binding.thirdImageButton.setOnClickListener(view -> {
            // Only a page opened with the title "发现" reports RESULT_OK when closed from this
            // button; any other page finishes with no result set.
            if ("发现".equals(getIntent().getStringExtra("title"))) {
                setResult(RESULT_OK);
            }
            finish();
        });
        binding.fourthImageButton.setOnClickListener(view -> {
            binding.webView.reload();
        });

        String url = getIntent().getStringExtra("url");
        // A missing or empty url throws before any cookie or load work, so initView ends with a
        // RuntimeException.
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("null url");
        }
        // 设置Cookie: the session token goes only to a page of the app's own service
        String cookie = SiteManager.getInstance().getSessionToken() ;
        // Every stored cookie is wiped first, so a page on a foreign host loads with no session
        // cookie at all, rather than one left from an earlier page.
        CookieManager.getInstance().removeAllCookie();
        // Only the hosts are compared. A url on the same host as ApiUrls.getBaseUrl() gets the
        // token whatever its path or scheme, while a different host, including a subdomain, gets
        // none.
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ApiUrls.getBaseUrl()).getHost())) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
        //加载URL
        binding.webView.loadUrl(url);

        // 设置下载监听
        binding.webView.setDownloadListener(new DownloadListener() {
            // Every download the page triggers goes through the confirmation dialog; the user
            // agent and content length are ignored.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                showDownloadConfirm(url, contentDisposition, mimeType);
            }
        });
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onBackPressed() {
        // If a custom view is showing, it is closed and the back press is consumed, leaving page
        // history untouched.
        if (customViewShowing) {
            chromeClient.onHideCustomView();
            return;
        }
        // Back walks the page history first. Only when no history is left does the activity
        // finish, setting RESULT_OK when the title is "发现" or needResult is true (default false).
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            if ("发现".equals(getIntent().getStringExtra("title"))) {
                setResult(RESULT_OK);
            }
            if (getIntent().getBooleanExtra("needResult", false)) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any direction other than left-to-right hides the custom view; both branches log the
        // direction value.
        if (newConfig.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            Logger.debug("BrowserActivity", newConfig.getLayoutDirection() + "");
        } else {
            chromeClient.onHideCustomView();
            Logger.debug("BrowserActivity", newConfig.getLayoutDirection() + "");
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown, so no call on it may follow.
        binding.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the WebView suspends and restarts its own processing
        // along with the activity.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void onSoftEvent(boolean isOpen, View view) {
        ActivityHelper.onSoftEvent(this, isOpen, view);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, path, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    /**
     * 显示下载确认
     */
    private void showDownloadConfirm(final String url, final String contentDisposition, final String mimeType) {
        // Cancel just dismisses; confirm passes the same url, disposition and mime type on to
        // startDownload.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("是否下载文件？")
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton("确认", (dialog, which) -> startDownload(url, contentDisposition, mimeType)).show();
    }

    /**
     * 开始下载
     */
    private void startDownload(String url, String contentDisposition, String mimeType) {
        // When the permission check returns false the download is dropped, so the user must
        // trigger and confirm it again once access is granted.
        boolean permissionGranted = PermissionUtil.checkAndRequestPermissions(this, 0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        String scheme = Uri.parse(url).getScheme();
        // DownloadManager takes only http and https addresses.
        if (!permissionGranted || !("http".equals(scheme) || "https".equals(scheme))) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The file is offered to the media scanner and notifies while running and after
        // completion. It may use metered and roaming networks and is hidden from the Downloads
        // list.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true);

        // The name is derived from the url, the disposition header and the mime type, and the file
        // is saved under it in the public Downloads directory.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        Logger.verbose("BrowserActivity", "正在下载文件：fileName=" + fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is only logged; completion is not tracked here.
        long downId = downloadManager.enqueue(request);
        Logger.verbose("BrowserActivity", "正在下载文件：downloadId=" + downId);
    }

    /**
     * 配置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void configureWebView(WebView webView) {
        // JavaScript is on and a JsBridge is exposed to page scripts as JsObj, while file access
        // and password saving are off.
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止加载file协议的文件
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//是否可以缩放
        webSettings.setDisplayZoomControls(false);//不显示缩放按钮
        webSettings.setUseWideViewPort(true);//大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起使网页适应屏幕

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置单列

        webView.setVerticalScrollbarOverlay(true);

        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Attaching the shared chromeClient is what makes page progress reach the progress bar.
        webView.setWebChromeClient(chromeClient);

        webView.addJavascriptInterface(new JsBridge(), "JsObj");
    }

}
