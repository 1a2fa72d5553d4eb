/*
 * Final registration screen. It shows the phone number passed in the "phone" extra and runs a
 * three-second countdown, then routes to the login page with that number. Pressing back takes the
 * same route at once. The navigated flag is shared by both paths, so the login page opens only
 * once. initView uses the binding, so initBinding must have stored it first. The remaining
 * BaseView hooks pass this activity to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityRegisterSuccessfulBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class RegisterSuccessActivity extends AppCompatActivity implements BaseView {
    ActivityRegisterSuccessfulBinding binding;
    private String phone;
    /**
     * Set by whichever path starts the login route first. The countdown's finish checks it, so the
     * login page is not opened a second time after back was pressed.
     */
    private boolean navigated;
    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityRegisterSuccessfulBinding)dataBinding;
    }

    @Override
    public Destroyable getPresenter() {
        // There is no presenter because this screen makes no requests.
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_successful;
    }

    @Override
    public void initView() {
        // The same value is shown here and forwarded to the login page under the same key.
        phone = getIntent().getStringExtra("phone");
        binding.secondTextView.setText(phone);
        // Counts down three seconds, then opens the login page
        CountdownTimer.startCountdown(3, new CountdownTimer.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(int remainingSeconds) {
                // Shows the remaining count with an "s" suffix; for example, 2 becomes "2s".
                binding.firstTextView.setText(remainingSeconds + "s");
            }

            @Override
            public void onFinish() {
                // The timer can still finish after back was pressed or the activity was torn down.
                // Either case skips navigation.
                if (navigated || RegisterSuccessActivity.this.isDestroyed()) {
                    return;
                }
                navigated = true;
                RouteBuilder routeBuilder = Router.build("/login/LoginActivity");
                routeBuilder.withString("phone",phone);
                routeBuilder.navigate();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the flag before routing so the pending countdown finish returns early. The default
        // back handling is not called, so back leads to the login page rather than the previous
        // screen.
        navigated = true;
        RouteBuilder routeBuilder =  Router.build("/login/LoginActivity");
        routeBuilder.withString("phone",phone);
        routeBuilder.navigate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This hook and the ones below pass this activity to ActivityHelper and return its result
     * unchanged.
     */
    @Override
    public void openPage(Activity activity, String title) {
        ActivityHelper.openPage(this, activity, title);
    }

    @Override
    public void initMenu(Menu mMenu) {
        ActivityHelper.initMenu(this, mMenu);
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
    public String getActivityTitle() {
        return "用户注册";
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isOpen, View title) {
        ActivityHelper.onSoftEvent(this, isOpen, title);
    }


}
