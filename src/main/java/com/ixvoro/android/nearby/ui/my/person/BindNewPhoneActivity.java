/*
 * Second step of changing the account mobile, which ModifyPhoneActivity opens after checking the
 * current number. The user types a new number into editSecond and taps textSecond to request a
 * code under the scene "updateMobileApp". The user then types the code into editFirst and taps
 * button to submit both through BindNewPhonePresenter. The presenter answers through sendFail,
 * sendSuccess and submitSuccess. On success the cached SiteInfo gets the new number and, when
 * PersonalDetailActivity is still open, the app returns there and broadcasts a MobileChangedEvent.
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
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MobileChangedEvent;
import com.ixvoro.android.nearby.databinding.ActivityModifyPhoneBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteManager;

import java.io.IOException;

/**
 * 绑定新手机号
 */
public class BindNewPhoneActivity extends AppCompatActivity implements BaseView<ActivityModifyPhoneBinding>, BindNewPhoneView {
    private BindNewPhonePresenter presenter;
    private ActivityModifyPhoneBinding binding;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new BindNewPhonePresenter(this);
    }

    @Override
    public void initView() {
        binding.textFirst.setText("新手机号");
        binding.textSecond.setFocusable(true);
        binding.button.setText("提交");
        binding.editSecond.setEnabled(true);
        // The code button is disabled once a request goes out, so repeated taps send nothing more
        // until sendFail or sendSuccess turns it back on.
        RxView.clicks(binding.textSecond).subscribe(aVoid -> {
            // Only the length is checked, and it must be exactly 11: "1381234567" (10 characters)
            // is rejected, while any 11 characters, digits or not, pass.
            if (TextUtils.isEmpty(binding.editSecond.getText().toString()) || binding.editSecond.getText().toString().length() != 11) {
                ToastUtil.showShort("手机号错误");
            } else {
                presenter.sendVerifyCode(binding.editSecond.getText().toString(), "updateMobileApp");
                binding.textSecond.setClickable(false);
            }
        });
        RxView.clicks(binding.button).subscribe(aVoid -> {
            if (TextUtils.isEmpty(binding.editSecond.getText().toString()) || binding.editSecond.getText().toString().length() != 11) {
                ToastUtil.showShort("手机号错误");
            } else {
                // The number comes from editSecond and the code from editFirst; the button only
                // reacts once the watcher below has seen a 6-character code.
                presenter.modifyPhone(binding.editSecond.getText().toString(), binding.editFirst.getText().toString());
            }
        });
        binding.editFirst.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence text) {
                // Exactly 6 characters make the button clickable, and 5 or 7 leave it disabled;
                // both branches set the same background.
                if (text != null && text.length() == 6) {
                    binding.button.setClickable(true);
                    binding.button.setBackgroundResource(R.drawable.bind_toshop_button_bg);
                } else {
                    binding.button.setClickable(false);
                    binding.button.setBackgroundResource(R.drawable.bind_toshop_button_bg);
                }
            }
        });
        // This must come after the click subscriptions, because attaching a click listener makes
        // an Android view clickable again; it keeps submit disabled until a 6-character code is
        // typed.
        binding.button.setClickable(false);
    }

    @Override
    public void sendFail() {
        binding.textSecond.setClickable(true);
    }

    @Override
    public void sendSuccess() {
        //开始倒计时
        binding.textSecond.setClickable(true);
        // The code button is enabled again before the countdown starts, so it can be tapped during
        // the 60 seconds; the countdown only changes its label on each tick and restores 获取验证码 at
        // the end.
        CountdownTimer.startCountdown(60, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(int seconds) {
                binding.textSecond.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                binding.textSecond.setText("获取验证码");
            }
        });
    }

    @Override
    public void submitSuccess(String mobile) {
        // The new number is written into the cached SiteInfo and stored back through setSiteInfo
        // before any navigation.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.mobile = mobile;
        SiteManager.getInstance().setSiteInfo(siteInfo);
        // The app navigates back and posts MobileChangedEvent only when PersonalDetailActivity is
        // on the tracked stack; otherwise nothing else happens here.
        if (RouteManager.getInstance().findActivity(PersonalDetailActivity.class) != null) {
            Router.build("/my/person/PersonalDetailActivity").navigateBack();
            EventBus.getInstance().post(new MobileChangedEvent());
        }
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
        return "绑定新手机号";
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
