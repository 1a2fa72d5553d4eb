/*
 * Web-view screen that loads the protocol page bundled in the app's assets into the base class's
 * webView field. It has no presenter and no binding.
 */
package com.ixvoro.android.nearby.ui.register;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

public class ViewProtocolActivity extends BaseWebViewActivity implements BaseView {


    @Override
    public void initView() {
        // Base setup runs before the asset URL is loaded, so whatever it configures on webView
        // applies to the page.
        super.initView();
        webView.loadUrl("file:///android_asset/protocol.htm");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String getActivityTitle() {
        return "协议内容";
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }
}
