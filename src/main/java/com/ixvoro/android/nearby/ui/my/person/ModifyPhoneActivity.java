/*
 * First step of changing the account mobile: the current number from SiteInfo is shown masked, and
 * a verification code for it is requested through ModifyPhonePresenter. The typed code is then
 * submitted with the scene "validateMobileApp". When the presenter reports checkSuccess,
 * BindNewPhoneActivity opens to take the new number. The screen shares its layout with
 * BindNewPhoneActivity, using editSecond for the number and editFirst for the code.
 */
package com.ixvoro.android.nearby.ui.my.person;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.ActivityModifyPhoneBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.Router;

import java.io.IOException;

/**
 * 修改手机号验证当前手机号
 */
public class ModifyPhoneActivity extends AppCompatActivity implements BaseView<ActivityModifyPhoneBinding>, ModifyPhoneView {
    private ModifyPhonePresenter presenter;
    private ActivityModifyPhoneBinding binding;

    @Override
    public void checkSuccess(DianJiaInfoResModel resModel) {
        // This activity does not finish here, so it stays beneath BindNewPhoneActivity.
        Router.build("/my/person/BindNewPhoneActivity").navigate();
    }

    /**
     * This presenter callback is ignored by this screen.
     */
    @Override
    public void isExist() {
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ModifyPhonePresenter(this);
    }

    private void showMaskedMobile(String mobile) {
        // For an empty or null mobile, the field keeps its layout content and no tag is set.
        if (TextUtils.isEmpty(mobile)) return;
        binding.editSecond.setTag(mobile);
        // The full number is kept in the tag, and the display keeps the first 3 and the last 4 of
        // 11 characters, so 13812345678 becomes 138****5678. substring(7, 11) needs at least 11
        // characters.
        String maskedMobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
        binding.editSecond.setText(maskedMobile);
    }

    @Override
    public void initView() {
        String mobile = SiteManager.getInstance().getSiteInfo().mobile;
        showMaskedMobile(mobile);
        RxView.clicks(binding.textSecond).subscribe(aVoid -> {
            // The code button is disabled before the request. sendFail turns it back on, and after
            // sendSuccess it stays off until the 60-second countdown ends.
            binding.textSecond.setClickable(false);
            presenter.requestVerifyCode();
        });
        RxView.clicks(binding.button).subscribe(o -> {
            // An empty code does nothing; otherwise the code is sent with the scene string and a
            // null third argument.
            if (binding.editFirst.getText().toString().isEmpty()) return;
            presenter.validateMobile(binding.editFirst.getText().toString(), "validateMobileApp", null);
        });
        // This must come after the click subscription, because attaching a click listener makes
        // the view clickable again; the button stays off until the watcher sees 6 characters.
        binding.button.setClickable(false);
        binding.editFirst.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence text) {
                // Exactly 6 characters enable the button with the active background; any other
                // length disables it and switches to bg_button_clickable_false.
                if (text != null && text.length() == 6) {
                    binding.button.setClickable(true);
                    binding.button.setBackgroundResource(R.drawable.bind_toshop_button_bg);
                } else {
                    binding.button.setClickable(false);
                    binding.button.setBackgroundResource(R.drawable.bg_button_clickable_false);
                }
            }
        });
    }

    @Override
    public void sendFail(String msg) {
        binding.textSecond.setClickable(true);
    }

    @Override
    public void sendSuccess() {
        // The countdown labels the button with the seconds left and, at the end, restores 获取验证码
        // and makes it clickable again.
        CountdownTimer.startCountdown(60, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(int seconds) {
                binding.textSecond.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                binding.textSecond.setText("获取验证码");
                binding.textSecond.setClickable(true);
            }
        });
    }

    @Override
    public void initBinding(ActivityModifyPhoneBinding binding) {
        this.binding = binding;
    }

    /**
     * The remaining BaseView methods forward to ActivityHelper with this activity, or return this
     * screen's fixed title and layout.
     */
    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String name, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, name, image);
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
        return "验证手机号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isShow, View view) {
        ActivityHelper.onSoftEvent(this, isShow, view);
    }
}
