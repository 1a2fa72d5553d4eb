/*
 * Web-page search of the help centre. After the base setup it exposes a JsBridge as "JsObj" and
 * loads ApiUrls.getHelpSearchUrl() with the cookie. The page itself handles the query and shows
 * the results.
 */
package com.ixvoro.android.nearby.ui.help;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.JsBridge;

/**
 * The help centre's search, a web page: the page itself takes the words and lists the answers.
 */
public class HelpCenterSearchActivity extends BaseWebViewActivity {

    @Override
    public String getActivityTitle() {
        return "搜索";
    }

    @Override
    public void initView() {
        super.initView();
        // Same bridge name as the help centre page, so the page scripts find the same object under
        // "JsObj".
        webView.addJavascriptInterface(new JsBridge(), "JsObj");
        loadUrlWithCookie(ApiUrls.getHelpSearchUrl());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {

    }
}
