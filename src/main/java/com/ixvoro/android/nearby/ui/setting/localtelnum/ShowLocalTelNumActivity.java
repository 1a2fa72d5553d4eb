/*
 * Read-only screen that shows the stored local number and opens the setting screen to change it.
 * The button routes there with the "form" extra set to this activity's name and the request code
 * REQ_MODIFY. When that screen returns RESULT_OK, this one passes RESULT_OK on to its own caller
 * and finishes, so a successful change closes both screens.
 */
package com.ixvoro.android.nearby.ui.setting.localtelnum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.databinding.ActivityShowLocalTelNumBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;

public class ShowLocalTelNumActivity extends AppCompatActivity implements BaseView<ActivityShowLocalTelNumBinding> {


    /**
     * Request code matched in onActivityResult to recognise the return from the setting screen.
     */
    public static final int REQ_MODIFY = 0x282;

    private ActivityShowLocalTelNumBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_local_tel_num;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ActivityShowLocalTelNumBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initView() {
        // Disabled so the stored number is shown but cannot be edited here.
        binding.editText.setEnabled(false);
        binding.editText.setText(SpConfig.getInstance().getLocalTelPhoneNum());
        binding.button.setOnClickListener(view -> {
            RouteBuilder builder = Router.build("/setting/LocalTelNumSettingActivity");
            // The setting screen sets RESULT_OK only when this extra names a known caller, and
            // this name is one of them.
            builder.putExtra("form", "ShowLocalTelNumActivity");
            builder.navigate(this, REQ_MODIFY);
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves this screen open with the number it showed
        // in initView.
        if (requestCode == REQ_MODIFY && resultCode == RESULT_OK) {
            // Forwards the success to whichever screen opened this one.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void openPage(Activity from, String url) {
        ActivityHelper.openPage(this, from, url);
    }

    @Override
    public String getActivityTitle() {
        return "本机号码";
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String routePath) {
        return ActivityHelper.resolveTitle(this, routePath);
    }

    @Override
    public boolean saveImage(String androidQPath, Bitmap androidQBitmap) throws IOException {
        return ActivityHelper.saveImage(this, androidQPath, androidQBitmap);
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
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }
}
