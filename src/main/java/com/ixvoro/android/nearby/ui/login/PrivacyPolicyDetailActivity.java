/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the URL_TYPE
 * extra. Callers pass one of the public constants. The screen has no presenter: getPresenter
 * returns null and initPresenter does nothing. Title and other BaseView callbacks either return
 * fixed values or forward to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.databinding.ActivityPrivacyPolicyDetailBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

/**
 * 隐私协议界面
 *
 */
public class PrivacyPolicyDetailActivity extends AppCompatActivity implements BaseView {

    /**
     * Intent extra key read by initView; its value should be USER_PROTOCOL or PRIVACY_POLICY.
     */
    public static final String URL_TYPE = "url_type";

    public static final int USER_PROTOCOL = 0;

    public static final int PRIVACY_POLICY = 1;

    private ActivityPrivacyPolicyDetailBinding binding;

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPrivacyPolicyDetailBinding) binding;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // JavaScript, DOM storage, and file and content access are all switched on before any page
        // is loaded.
        WebSettings webSettings = this.binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        // A missing extra defaults to USER_PROTOCOL, so the agreement page loads. Any value other
        // than 0, such as PRIVACY_POLICY or even 7, loads the privacy policy page.
        int urlType = getIntent().getIntExtra(URL_TYPE, USER_PROTOCOL);
        if (urlType == USER_PROTOCOL) {
            binding.webView.loadUrl("http://mp.example/discoverweb/article/getdraftarticle" +
                    "/6139b2f48f24c80001aca6d4");
        } else {
            binding.webView.loadUrl("http://mp.example/discoverweb/article/getdraftarticle" +
                    "/6139b19cc541bf0001c977ad");
        }
    }

    /**
     * The BaseView callbacks from here on forward to ActivityHelper, passing this activity.
     */
    @Override
    public void openPage(Activity from, String to) {
        ActivityHelper.openPage(this, from, to);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String base64Data, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, base64Data, bitmap);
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
    public String getActivityTitle() {
        return "隐私政策说明";
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public int getLayoutId() {
        return 2131492972;
    }
}
