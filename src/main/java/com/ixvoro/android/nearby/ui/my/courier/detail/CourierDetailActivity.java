/*
 * Shows a courier passed as a Serializable extra under KEY_COURIER, filling name, company and
 * mobile from it. For one company name, checked as a literal, it also shows and fills extra code
 * and site fields and wires two entries. One entry opens the inbound settings page for a result.
 * The other routes to one of two post pages depending on the current site's mail order type. A
 * result from the settings page is passed on to this screen's caller as result code 931, and the
 * BaseView hooks delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.CourierHolder;
import com.ixvoro.android.nearby.databinding.ActivityCourierDetailBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;

public class CourierDetailActivity extends AppCompatActivity implements BaseView, CourierDetailView {
    /**
     * Intent extra key under which callers put the Courier to show.
     */
    public static final String KEY_COURIER = "courier";
    ActivityCourierDetailBinding binding;
    Courier courier;
    private CourierDetailPresenter presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding b) {
        this.binding = (ActivityCourierDetailBinding) b;
    }

    @Override
    public void initPresenter() {
        this.presenter = new CourierDetailPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        KeyboardUtil.hideKeyboard(binding.mobileText);
        courier = (Courier) getIntent().getSerializableExtra(KEY_COURIER);
        String content = getIntent().getStringExtra("content");
        // Whatever string arrives under the content extra is toasted on open, before and
        // regardless of the courier check.
        ToastUtil.showShort(content);
        // With no courier every field keeps its layout default and no click handlers are attached.
        if (courier != null) {
            binding.courierNameText.setText(courier.courierName);
            binding.expressCompanyText.setText(courier.expressCompanyName);
            binding.mobileText.setText(courier.mobile);

            //如果快递公司是百世
            if ("百世快递".equals(courier.expressCompanyName)) {
                binding.q9Layout.setVisibility(View.VISIBLE);
                binding.inboundSettingView.setVisibility(View.VISIBLE);
                binding.postTypeView.setVisibility(View.VISIBLE);
                //填充数据
                binding.q9CodeText.setText(courier.q9CourierCode);
                binding.areaCodeText.setText(courier.areaCode);
                binding.siteNameText.setText(courier.siteName);
                binding.previousSiteText.setText(courier.previousSiteName);

                //入库功能设置点击事件  携带参数 form  参数值 InBoundBillCreateActivity
                RxView.clicks(binding.inboundSettingView).subscribe(o -> {
                    RouteBuilder builder = Router.build("/my/setting/InboundFunctionSettingActivity");
                    builder.withString("form", "InBoundBillCreateActivity");
                    // Started for a result with request code 911, which onActivityResult below
                    // matches.
                    builder.startForResult(this, 911);
                });
                //寄件类型服务
                RxView.clicks(binding.postTypeView).subscribe(o -> {
                    // Either of the two mail order types opens the post service page; any other
                    // value, including null, opens the post type chooser. getSiteInfo() is
                    // dereferenced without a null check, so site info must be loaded before the
                    // click.
                    if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "LING") || TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "SP")) {
                        Router.build("/post/service/PostServiceActivity").start();
                    } else {
                        Router.build("/post/SelectPostTypeActivity").start();
                    }
                });

            } else {
                // Hides the extra sections explicitly for every other company.
                binding.postTypeView.setVisibility(View.GONE);
                binding.q9Layout.setVisibility(View.GONE);
                binding.inboundSettingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and 931 from the settings page are forwarded upward as 931, so the caller
        // sees a single result code either way; other request codes leave this screen's result
        // untouched.
        if (requestCode == 911 && (resultCode == Activity.RESULT_OK || resultCode == 931)) {
            setResult(931);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with form set to this literal the screen just finishes, skipping the default
        // back handling.
        if ("InBoundBillCreateActivity".equals(getIntent().getStringExtra("form"))) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getActivityTitle() {
        return "快递员详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_courier_detail;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String originTitle) {
        return ActivityHelper.resolveTitle(this, originTitle);
    }

    @Override
    public void onSoftEvent(boolean open, View targetView) {
        ActivityHelper.onSoftEvent(this, open, targetView);
    }

    @Override
    public void openPage(Activity activity, String pageFlag) {
        ActivityHelper.openPage(this, activity, pageFlag);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String base64, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, base64, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    public void unApplyFailed(String message) {
        ToastUtil.showShort("取消授权失败" + message);
    }

    public void unApplySuccess() {
        courier.isAccredit = false;
        EventBus.getInstance().post(new CourierHolder(courier));
    }
}
