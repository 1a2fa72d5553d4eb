package com.ixvoro.android.nearby.ui.bluetooth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

/**
 * Settings of the connected scan gun, one group at a time: the group comes as the name of a
 * {@link SettingType} in the extra "settingType" (MyBTDeviceActivity) and is the page title.
 */
public class BTSettingsActivity extends AppCompatActivity implements BaseView {

    /**
     * The setting groups of a scan gun; the names are shown as they are.
     */
    public enum SettingType {
        全部功能, 扫描设置, 其他功能设置
    }

    /**
     * The group named by the extra; all settings when it is missing or unknown.
     */
    public SettingType getSettingType() {
        String name = getIntent().getStringExtra("settingType");
        if (!TextUtils.isEmpty(name)) {
            for (SettingType type : SettingType.values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return SettingType.全部功能;
    }

    @Override
    public String getActivityTitle() {
        return getSettingType().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bt_settings;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void openPage(Activity activity, String nextPageName) {
        ActivityHelper.openPage(this, activity, nextPageName);
    }

    @Override
    public void onSoftEvent(boolean visible, View bottomView) {
        ActivityHelper.onSoftEvent(this, visible, bottomView);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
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
    public String resolveTitle(String nextPageName) {
        return ActivityHelper.resolveTitle(this, nextPageName);
    }
}
