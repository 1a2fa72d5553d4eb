/*
 * Password step of registration. The phone number arrives in the "phoneNumber" extra. A throttled
 * button click checks the two password fields with PasswordValidator, then builds a register
 * request carrying the plain password and phone, and hands it to the presenter. The presenter
 * encrypts and submits the request and reports back through submitFail or submitSuccess. On
 * success the app routes to the success screen and logs a register event.
 */
package com.ixvoro.android.nearby.ui.register.password;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityResetPasswordBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.helper.PasswordValidator;
import com.ixvoro.android.nearby.model.request.ServiceSiteRegisterVoReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PassWordSettingActivity extends AppCompatActivity  implements BaseView, PasswordSettingView {
    private ActivityResetPasswordBinding binding;
    private PasswordSettingPresenter presenter;
    /**
     * Read under "phoneNumber" but forwarded to the success page under "phone".
     */
    private String phone;


    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityResetPasswordBinding) dataBinding;
    }

    @Override
    public void initPresenter() {
        // Must be set before the first click, because the click handler calls presenter without a
        // null check.
        presenter = new PasswordSettingPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }


    @Override
    public void initView() {
        phone = getIntent().getStringExtra("phoneNumber");
        // throttleFirst drops any click within one second of an accepted one, so a double tap
        // sends a single request.
        RxView.clicks(binding.button).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {

            ServiceSiteRegisterVoReqModel model = new ServiceSiteRegisterVoReqModel();

            // When the validator returns false, no request is built or sent.
            if (PasswordValidator.validatePassword(binding.firstEditText.getText().toString(),binding.secondEditText.getText().toString())){
                // Holds the plain text only until the presenter replaces it with the encrypted
                // form.
                model.password = binding.firstEditText.getText().toString();
                model.mobile = phone;
                presenter.submitPassword(model);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the first password field each time the screen returns to the
        // foreground.
        KeyboardUtil.showKeyboard(binding.firstEditText);
    }

    @Override
    public void submitFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void submitSuccess(boolean success) {
        // A false result from the server stops here with no message to the user.
        if (!success) {
            return;
        }
        RouteBuilder routeBuilder =  Router.build("/register/RegisterSuccessActivity");
        routeBuilder.withString("phone",phone);
        routeBuilder.navigate();
        // Logged only after a successful registration, once navigation to the success page has
        // started.
        Analytics.logEventWithContext(this,"type_event_register");
    }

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

    @Override
    public Context getViewContext() {
        // The presenter uses this context to show its loading dialog.
        return this;
    }
}
