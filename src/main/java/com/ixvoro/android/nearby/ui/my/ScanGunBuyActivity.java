/*
 * Screen with no presenter, binding or view setup of its own: it supplies a fixed title and the
 * activity_scan_gun_buy layout, and forwards every other BaseView callback to ActivityHelper with
 * this activity.
 */
package com.ixvoro.android.nearby.ui.my;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.io.IOException;

public class ScanGunBuyActivity extends AppCompatActivity implements BaseView {
    @Override
    public void initPresenter() {
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
    }

    @Override
    public void initView() {
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void handleActivityMessage(Activity activity, String message) {
        ActivityHelper.handleActivityMessage(this, activity, message);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
    public String getActivityTitle() {
        return "蓝牙枪购买";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_gun_buy;
    }

    @Override
    public String transformText(String text) {
        return ActivityHelper.transformText(this, text);
    }

    @Override
    public void onSoftEvent(boolean shown, View view) {
        ActivityHelper.onSoftEvent(this, shown, view);
    }
}
