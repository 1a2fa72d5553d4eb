/*
 * Loads the migration page inside a WebView. initView configures the view, clears every cookie and
 * sets the session token from SiteManager as the cookie for the login address, then loads that
 * same address. Links on the migration host stay in the view, and links to other hosts go to an
 * external app. Page scripts get a JsBridge object, and a chrome client drives the progress bar.
 * Pause, resume and destroy are forwarded to the WebView, and a menu item opens a fixed article
 * through the router. The remaining BaseView methods delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.move;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.ActivityMoveToLaiquBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.JsBridge;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;

import com.jakewharton.rxbinding2.view.RxMenuItem;

public class MoveToLaiquActivity extends AppCompatActivity implements BaseView<ActivityMoveToLaiquBinding> {


    /**
     * Set by initBinding. initView, the lifecycle overrides and the chrome client all dereference
     * it, so initBinding has to run before any of them.
     */
    private ActivityMoveToLaiquBinding binding;


    @Override
    public void initView() {
        setupWebSettings(binding.webView);

        String sessionId = SiteManager.getInstance().getSessionToken();

        // Clearing first means that the only cookie present when the page loads is the session
        // cookie set next, not one left over from an earlier session.
        CookieManager.getInstance().removeAllCookie();

        // The cookie is set for exactly the URL loaded below, so the first login request carries
        // the current session token.
        CookieManager.getInstance().setCookie("https://migrate.example/login", sessionId);

        binding.webView.loadUrl("https://migrate.example/login");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558419, menu);

        // Each click on the menu item opens the browser route. The subscription is made whenever
        // the menu is created.
        RxMenuItem.clicks(menu.findItem(R.id.wayfinder_menu_action)).subscribe(aVoid -> {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");

            // These are extras for the browser route: a page title, the address to open, and a
            // false showBottom flag.
            builder.withString("title", "详情");
            builder.withString("url", "http://articles.example/discoverweb/article/getdraftarticle/60a3733b71897f04097ae19f");
            builder.withBoolean("showBottom", false);

            builder.navigate();
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after the activity's own onDestroy has finished.
        binding.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView together with the activity, then resuming it in onResume, keeps the
        // page's state in step with the screen.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return 2131492948;
    }

    @Override
    public void initBinding(ActivityMoveToLaiquBinding binding) {
        this.binding = binding;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    /**
     * Called from initView before the cookie is set and the page loads, so every setting and
     * client here is already in place for the first request.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebSettings(WebView webView){
        WebSettings setting = webView.getSettings();
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        setting.setJavaScriptEnabled(true);
        // The WebView is told not to store passwords typed into forms.
        setting.setSavePassword(false);
        // Page scripts may open new windows without a user gesture.
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(false); // 禁止文件访问
        setting.setTextSize(WebSettings.TextSize.NORMAL);

        setting.setDomStorageEnabled(true); // 设置DOM缓存
        setting.setBlockNetworkImage(false);

        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        setting.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setVerticalScrollbarOverlay(true); //指定滚动条是否覆盖在Web页面上，可用来设置实现悬浮效果
        // Links within the migration site stay in this WebView; a link to any other site opens in
        // an external browser, out of reach of the native bridge below.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The host must equal the migration host exactly. A subdomain fails the check, and
                // so does a URL with no host, because getHost returns null and equals(null) is
                // false.
                if ("migrate.example".equals(Uri.parse(url).getHost())) {
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
                // Any other URL is handed to whichever app handles ACTION_VIEW. Returning true
                // stops the WebView from loading it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        webView.setWebChromeClient(chromeClient);
        // Page scripts can reach the bridge as the global name JsObj.
        webView.addJavascriptInterface(new JsBridge(), "JsObj");
    }



    /**
     * The field initializer runs when the activity is constructed, but the callback only reads
     * binding once the page reports progress.
     */
    private com.tencent.smtt.sdk.WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (binding.progressBar != null) {
                // At 100 the bar is hidden. Any lower value, for example 40, shows the bar and
                // sets it to 40, so a new load after a finished one makes it reappear.
                if (i == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(i);
                }
            }
            super.onProgressChanged(webView, i);
        }
    };

    @Override
    public String getActivityTitle() {
        return "星火迁移到星星快收";
    }

    @Override
    public void openPage(Activity currentActivity, String pageName) {
        // This and the following overrides pass this activity to ActivityHelper and return its
        // result unchanged.
        ActivityHelper.openPage(this, currentActivity, pageName);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }


    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public boolean saveImage(String destDir, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, destDir, image);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }



}
