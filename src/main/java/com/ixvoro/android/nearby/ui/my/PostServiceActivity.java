/*
 * Deprecated screen that turns on a sending service by binding an SP code to the site. It shows
 * the site's mobile and service site name, and an already bound code is filled in and locked. Save
 * sends the typed code through the presenter only while no code is stored. onResult saves the
 * returned code into SiteManager and locks the field, so later taps only report that the service
 * is already open.
 */
package com.ixvoro.android.nearby.ui.my;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPostBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.model.request.BindSpCodeReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.io.IOException;

@Deprecated
public class PostServiceActivity extends AppCompatActivity implements BaseView, BindSpCodeView {
    private BindSpCodePresenterImpl presenter;
    private ActivityPostBinding binding;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPostBinding) binding;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new BindSpCodePresenterImpl(this);
    }

    @Override
    public void initView() {
        // Reads SiteManager's site info directly, so site info is assumed to be present here.
        binding.firstTextView.setText(SiteManager.getInstance().getSiteInfo().mobile);
        binding.secondTextView.setText(SiteManager.getInstance().getSiteInfo().serviceSiteName);
        // A null or empty stored code shows as empty text, while a bound code is shown and the
        // field is disabled.
        binding.editText.setText(TextUtils.isEmpty(SiteManager.getInstance().getSiteInfo().spBindCode) ? "" : SiteManager.getInstance().getSiteInfo().spBindCode);
        if (!TextUtils.isEmpty(SiteManager.getInstance().getSiteInfo().spBindCode)) {
            binding.editText.setEnabled(false);
        }
        binding.saveButton.setOnClickListener(v -> {
            // Checks the stored code, not the field's text, so a bound site cannot send again.
            if (!TextUtils.isEmpty(SiteManager.getInstance().getSiteInfo().spBindCode)) {
                ToastUtil.showShort("已开通寄件服务");
                return;
            }
            // Only emptiness is checked; the code is sent exactly as typed, without trimming.
            if (TextUtils.isEmpty(binding.editText.getText().toString())) {
                ToastUtil.showShort("sp编码不能为空");
                return;
            }
            BindSpCodeReqModel reqModel = new BindSpCodeReqModel();
            reqModel.spBindCode = binding.editText.getText().toString();
            presenter.bindSpCode(reqModel);
        });
    }

    @Override
    public void onResult(String response) {
        ToastUtil.showShort("开通成功");
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        // The server's response becomes the stored code. Writing it back through setSiteInfo lets
        // later taps and other screens see that the service is open.
        siteInfo.spBindCode = response;
        SiteManager.getInstance().setSiteInfo(siteInfo);
        binding.editText.setEnabled(false);

    }

    @Override
    public void openPage(Activity activity, String title) {
        ActivityHelper.openPage(this, activity, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.isAppendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.isVoiceRecognizeEnabled(this);
    }

    @Override
    public String getActivityTitle() {
        return "寄件服务";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean showing, View softHeight) {
        ActivityHelper.dispatchSoftEvent(this, showing, softHeight);
    }

    @Override
    public boolean saveImage(String title, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, title, bitmap);
    }
}
