/*
 * Screen for choosing a new password after the code check. The button accepts the two entries only
 * when PasswordValidator approves them, then hands the first one to ResetPasswordPresenterImpl.
 * The presenter reports back through onSubmitSuccess or onSubmitFailed. On success a toast asks
 * for a fresh login and the router opens the login page, while the other page services go to
 * ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.forget;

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
import com.ixvoro.android.nearby.helper.PasswordValidator;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class ResetPasswordActivity extends AppCompatActivity implements BaseView, ResetPasswordView {

    ActivityResetPasswordBinding binding;
    /**
     * Created in initPresenter and returned by getPresenter; the click handler from initView calls
     * it, so initPresenter must run before the button can be pressed.
     */
    ResetPasswordPresenter presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityResetPasswordBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ResetPasswordPresenterImpl(this);
    }

    @Override
    public void initView() {
        binding.button.setOnClickListener(view -> {
            // Both fields are checked together, and once they pass only the first field's text is
            // sent to the presenter.
            if (PasswordValidator.validatePassword(binding.firstEditText.getText().toString(), binding.secondEditText.getText().toString())) {
                presenter.submitPassword(binding.firstEditText.getText().toString());
            }
        });
    }


    @Override
    public void onSubmitSuccess() {
        ToastUtil.showShort("修改成功,请重新登录！");
        Router.build("/login/LoginActivity")
        .start();
    }

    /**
     * Left empty: before calling this, the presenter has already closed the loading dialog and
     * shown the server's error message.
     */
    @Override
    public void onSubmitFailed() {

    }

    @Override
    public String getActivityTitle() {
        return "重置密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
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

    @Override
    public Context getViewContext() {
        // The activity itself is the context the presenter uses to show its loading dialog.
        return this;
    }
}
