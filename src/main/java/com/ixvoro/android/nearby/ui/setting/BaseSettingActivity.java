/*
 * Base activity for settings pages. It reads and writes the current site's key-value configs
 * through the SiteManager singleton and creates a DefaultSettingPresenter as the default
 * presenter. It forwards the shared BaseView hooks to ActivityHelper, passing this activity.
 * Subclasses still supply the title, layout, binding and view setup, and may override
 * initPresenter to use a different presenter.
 */
package com.ixvoro.android.nearby.ui.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseSettingActivity extends AppCompatActivity implements BaseView, SettingView {

    /**
     * Null until initPresenter runs; getPresenter returns it as is.
     */
    public DefaultSettingPresenter presenter;

    public Map<String, String> getConfigs() {
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        return info.getConfigs();
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new DefaultSettingPresenter(this);
    }

    /**
     * Puts the value into the SiteInfo's configs map, then passes the same object back to
     * setSiteInfo; saveConfigsBatch does the same for many keys, with incoming entries overwriting
     * existing ones.
     */
    public void saveConfigs(String key, String value) {
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        info.configs.put(key, value);
        SiteManager.getInstance().setSiteInfo(info);
    }

    public void saveConfigsBatch(HashMap<String, String> data) {
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        info.configs.putAll(data);
        SiteManager.getInstance().setSiteInfo(info);
    }

    /**
     * Only the exact string "0" gives false; any other value, including null, gives true.
     */
    public boolean strToBool(String value) {
        return !"0".equals(value);
    }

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
