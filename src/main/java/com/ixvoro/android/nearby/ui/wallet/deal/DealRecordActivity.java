/*
 * Shows the transaction record page in a web view. After the base web view setup runs, it loads
 * the record address with the session cookie attached. It has no presenter, so getPresenter
 * returns null.
 */
package com.ixvoro.android.nearby.ui.wallet.deal;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.ui.base.BaseWebViewActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

public class DealRecordActivity extends BaseWebViewActivity implements BaseView {

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        super.initView();
        loadUrlWithCookie(ApiUrls.getRecordUrl());
    }

    @Override
    public String getActivityTitle() {
        return "交易记录";
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }
}
