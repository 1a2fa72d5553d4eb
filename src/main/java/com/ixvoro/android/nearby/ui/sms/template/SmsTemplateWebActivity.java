/*
 * Web page for editing SMS templates. After the base class sets up its view, it loads the template
 * URL from ApiUrls with cookies attached. It uses no data binding or presenter, so those hooks are
 * empty and getPresenter returns null.
 */
package com.ixvoro.android.nearby.ui.sms.template;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public class SmsTemplateWebActivity extends BaseWebViewActivity {
    @Override
    public void initBinding(ViewDataBinding dataBinding) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        loadUrlWithCookie(ApiUrls.getSmsTemplateUrl());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getActivityTitle() {
        return "短信模板管理";
    }

}
