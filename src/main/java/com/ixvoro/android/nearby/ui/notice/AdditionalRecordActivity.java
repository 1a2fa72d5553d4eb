/*
 * Opens a web page inside the shared web-view activity: after the base setup it loads the URL from
 * ApiUrls.getUndeterminedPageUrl() with cookies attached. It uses no presenter and no binding, so
 * those hooks are left empty or return null.
 */
package com.ixvoro.android.nearby.ui.notice;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public class AdditionalRecordActivity extends BaseWebViewActivity {
    @Override
    public void initView() {
        super.initView();
        loadUrlWithCookie(ApiUrls.getUndeterminedPageUrl());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initBinding(ViewDataBinding binding) {

    }

    @Override
    public String getActivityTitle() {
        return "网页详情补录";
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }
}
