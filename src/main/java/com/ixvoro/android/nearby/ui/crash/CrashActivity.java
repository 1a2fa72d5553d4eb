/*
 * Crash screen driven by the BaseView hooks. The binding cast in initBinding is read by initView,
 * which hides the up arrow and wires one button that relaunches the app and closes this screen.
 * The screen has no presenter, and the other page services are forwarded to ActivityHelper with
 * this activity as the host.
 */
package com.ixvoro.android.nearby.ui.crash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.CrashPageBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

public class CrashActivity extends AppCompatActivity implements BaseView {

    /**
     * Set by initBinding and read by initView, so initBinding must be called first or the click
     * wiring hits a null binding.
     */
    private CrashPageBinding binding;

    @Override
    public void initBinding(ViewDataBinding binding) {

        this.binding = (CrashPageBinding) binding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Hides the action bar's up arrow on this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Restart the app from its launch activity
        RxView
                .clicks(binding.actionButton)
                .subscribe(aVoid -> {
                    // Asks the package manager for the launch intent of this app's own package,
                    // which opens its entry activity.
                    Intent mStartActivity = getBaseContext()
                            .getPackageManager()
                            .getLaunchIntentForPackage(getBaseContext().getPackageName());
                    // CLEAR_TOP removes any activities above the launch activity if it is already
                    // in the task, so the relaunch does not stack a new copy over the old ones.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(mStartActivity);
                    // Finishing after the start removes this crash screen from the back stack.
                    finish();
                });
    }

    @Override
    public Destroyable getPresenter() {

        // No presenter exists for this screen, so callers of getPresenter get null.
        return null;
    }

    @Override
    public String getActivityTitle() {
        return "出错啦";
    }

    @Override
    public int getLayoutId() {
        return R.layout.crash_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void openPage(Activity curActivity, String scheme) {
        ActivityHelper.openPage(this, curActivity, scheme);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean value, View currentFocus) {
        ActivityHelper.handleSoftEvent(this, value, currentFocus);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String base64String, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, base64String, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.isAppendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.isVoiceRecognizeEnabled(this);
    }
}
