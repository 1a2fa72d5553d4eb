/*
 * Shows the about page with a fixed version string and counts fast consecutive taps on the icon.
 * From the seventh to the ninth tap a toast shows how many taps remain, and the tenth opens the
 * network monitor screen. The remaining BaseView methods delegate to ActivityHelper. initBinding
 * must supply the binding before initView runs.
 */
package com.ixvoro.android.nearby.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.AboutBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.netmonitor.view.NetMonitorHomeActivity;

import java.io.IOException;

import com.jakewharton.rxbinding2.view.RxView;

public class AboutActivity extends AppCompatActivity implements BaseView<AboutBinding> {

    private AboutBinding binding;

    /**
     * Counts consecutive taps that CommonUtil.isFastClick accepts. Any tap it rejects resets the
     * count to zero.
     */
    private int clickCount = 0;

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public void initView() {
        binding.titleText.setText("v2.4.6");
        // 连续快速点击10次进入隐藏的网络监控页面
        RxView.clicks(binding.iconView).subscribe(o -> {
              if (CommonUtil.isFastClick()) {
                  clickCount = clickCount + 1;
                  // Counts 7, 8 and 9 show 3, 2 and 1 taps remaining, computed as 10 minus the
                  // count.
                  if (clickCount >= 7 && clickCount <= 9) {
                      ToastUtil.showShort("再点击" + (10 - clickCount) + "次进入隐藏页面");
                  }

              } else {
                  clickCount = 0;
              }

              // This is checked after the count is updated, so the tap that brings it to 10 opens
              // the page. The count is not reset here, so later fast taps go past 10 and do not
              // open the page again until a slow tap resets it.
              if (clickCount == 10) {
                  Intent intent = new Intent(AboutActivity.this, NetMonitorHomeActivity.class);
                  AboutActivity.this.startActivity(intent);
              }
        });

    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initBinding(AboutBinding binding) {
        this.binding = binding;
    }

    @Override
    public int getLayoutId() {
        return 2131492893;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void openPage(Activity currentActivity, String pageName) {
        ActivityHelper.openPage(this, currentActivity, pageName);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String getActivityTitle() {
        return "关于";
    }

    @Override
    public boolean saveImage(String destDir, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, destDir, image);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }
}
