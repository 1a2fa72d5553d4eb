/*
 * Settings menu activity with two entries, each of which navigates to another settings page by
 * Router path. It has no presenter: getPresenter returns null and initPresenter does nothing.
 * initBinding stores the generated binding that initView then uses to attach the click listeners,
 * so initBinding must run first. The remaining BaseView hooks are forwarded to ActivityHelper with
 * this activity.
 */
package com.ixvoro.android.nearby.ui.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.databinding.ActivityExpressBusinessBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class ExpressBusinessSetting extends AppCompatActivity implements BaseView {

    private ActivityExpressBusinessBinding binding;

    @Override
    public String getActivityTitle() {
        return getResources().getString(2131755092);
    }

    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityExpressBusinessBinding) binding;
    }

    @Override
    public void initView() {
        // Each row only navigates; nothing is saved on this page.
        binding.peerBusinessItem.setOnClickListener(v -> {
            Router.build("/setting/PeerBusinessSettingActivity").navigate();
        });
        binding.taobaoPushItem.setOnClickListener(v -> Router.build("/setting/TaobaoPushSettingActivity").navigate());
    }

    /**
     * These overrides pass this activity to ActivityHelper, the same way BaseSettingActivity does
     * for the settings pages built on it.
     */
    @Override
    public void openPage(Activity ctx, String pageName) {
        ActivityHelper.openPage(this, ctx, pageName);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, path, bitmap);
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
    public String resolveTitle(String code) {
        return ActivityHelper.resolveTitle(this, code);
    }

    @Override
    public void onSoftEvent(boolean eventType, View view) {
        ActivityHelper.onSoftEvent(this, eventType, view);
    }
}
