/*
 * Shows help pages in the inherited webView. Two text tabs swap the loaded page between the
 * documents URL and the videos URL from ApiUrls, and the documents tab is loaded at start. The
 * search entry routes to "/my/HelpCenterSearchActivity".
 */
package com.ixvoro.android.nearby.ui.help;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.JsBridge;
import com.ixvoro.android.route.Router;

/**
 * Help centre (My → 帮助中心): the help documents' web page, a tab for the video tutorials' page
 * and a search entry that opens HelpCenterSearchActivity.
 */
public class HelpCenterActivity extends BaseWebViewActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public String getActivityTitle() {
        return "帮助中心";
    }

    @Override
    public void initView() {
        super.initView();
        // Exposes a JsBridge to the page's scripts under the name "JsObj".
        webView.addJavascriptInterface(new JsBridge(), "JsObj");
        findViewById(R.id.help_search).setOnClickListener(v -> Router.build("/my/HelpCenterSearchActivity").navigate());
        TextView docsTab = findViewById(R.id.help_docs_tab);
        TextView videosTab = findViewById(R.id.help_videos_tab);
        docsTab.setOnClickListener(v -> showTab(docsTab, videosTab, ApiUrls.getHelpDocsUrl()));
        videosTab.setOnClickListener(v -> showTab(videosTab, docsTab, ApiUrls.getHelpVideosUrl()));
        // Starts on the documents tab, the same as a tap on it.
        showTab(docsTab, videosTab, ApiUrls.getHelpDocsUrl());
    }

    /** Marks the chosen tab and loads its page. */
    private void showTab(TextView selected, TextView other, String url) {
        // Only the tapped tab is marked selected, so exactly one tab shows as active; then that
        // tab's page is loaded with the cookie.
        selected.setSelected(true);
        other.setSelected(false);
        loadUrlWithCookie(url);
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
