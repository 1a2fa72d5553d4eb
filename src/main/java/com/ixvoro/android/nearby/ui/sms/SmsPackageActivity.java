/*
 * Shows the SMS plan picker as a web page and registers JsBridge as JsObj, so the page can play
 * videos and start a purchase.
 */
package com.ixvoro.android.nearby.ui.sms;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public class SmsPackageActivity extends BaseWebViewActivity {
    @Override
    public String getActivityTitle() {
        return "选择套餐";
    }

    @Override
    public void initView() {
        super.initView();
        // The bridge is registered before the URL is loaded, so the page's script can reach JsObj.
        webView.addJavascriptInterface(new JsBridge(), "JsObj");
        String type = getIntent().getStringExtra("type");
        // A non-null type is added as the only query parameter, so "voice" loads the combo URL
        // plus "?type=voice"; a null type loads the bare URL.
        loadUrlWithCookie(ApiUrls.getSmsComboUrl() + (type == null ? "" : "?type=" + type));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding bindingHolder) {

    }
}
