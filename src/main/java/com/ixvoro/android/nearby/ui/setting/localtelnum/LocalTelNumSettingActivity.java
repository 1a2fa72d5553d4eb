/*
 * Screen where the user enters a new local number, requests an SMS code for it and submits the
 * code to save the number. Text watchers enable the send button at 11 characters, and enable the
 * confirm button when the number has 11 characters and the code has 6. A successful send records
 * the number in sentTelNum and starts a countdown, and the counting flag keeps the send button
 * disabled until it finishes. The presenter reports results through the LocalTelNumView methods. A
 * successful check stores sentTelNum in SpConfig and finishes, returning RESULT_OK to known
 * callers.
 */
package com.ixvoro.android.nearby.ui.setting.localtelnum;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityLocalTelNumSettingBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

import java.io.IOException;

public class LocalTelNumSettingActivity extends AppCompatActivity implements BaseView<ActivityLocalTelNumSettingBinding>, LocalTelNumView {

    /**
     * Created in initPresenter; the click handlers call it, so it must exist before they fire.
     */
    private LocalTelNumPresenter presenter;
    private ActivityLocalTelNumSettingBinding binding;
    /**
     * True from a successful send until the countdown's onFinish; while it is set, the number
     * watcher never enables the send button.
     */
    private boolean counting;
    /**
     * Number text captured when the code was sent; this value, not the current field, is what gets
     * saved after a successful check.
     */
    private String sentTelNum;


    @Override
    public void initPresenter() {
        this.presenter = new LocalTelNumPresenter<>(this);
    }

    @Override
    public Destroyable getPresenter() {
        return this.presenter;
    }

    @Override
    public void initBinding(ActivityLocalTelNumSettingBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openPage(Activity from, String url) {
        ActivityHelper.openPage(this, from, url);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "本机号码设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_tel_num_setting;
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

    @Override
    public void initView() {
        //弹出软键盘
        KeyboardUtil.showKeyboard(binding.localNumEdit);

        //用于11位手机号输入改变时处理
        binding.localNumEdit.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence input) {
                // The send-code button is enabled only at exactly 11 characters and outside the
                // countdown. Null or any other length disables it, and the submit state is
                // rechecked on every change.
                if (input != null && input.length() == 11 && !counting) {
                    binding.tipText.setEnabled(true);
                } else {
                    binding.tipText.setEnabled(false);
                }
                refreshSubmitState();
            }
        });

        // The code field affects only the confirm button, never the send button.
        binding.telNumEdit.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence input) {
                refreshSubmitState();
            }
        });

        //确认按钮
        binding.confirmButton.setOnClickListener(view -> {
            KeyboardUtil.hideKeyboard(binding.getRoot());
            // Only the code text is sent here. checkCodeSuccess saves the number the code was
            // sent to.
            ValidateCodeReqModel model = new ValidateCodeReqModel(binding.telNumEdit.getText().toString(), "validateLocalTelephoneNum");
            // The outcome comes back through checkCodeSuccess or checkCodeFailed.
            presenter.validateCode(model);
        });

        //获取验证码按钮
        binding.tipText.setEnabled(false);
        // The button starts disabled and is enabled only by the number watcher or by the countdown
        // finishing.
        binding.tipText.setOnClickListener(view -> {
            // Compares the stored number with the untrimmed field text. If they are equal, no code
            // is requested. The request below sends the trimmed text.
            if (TextUtils.equals(SpConfig.getInstance().getLocalTelPhoneNum(), binding.localNumEdit.getText().toString())) {
                ToastUtil.showShort("本机号码未修改");
                return;
            }
            SendVerifyReqModel model = new SendVerifyReqModel();
            model.type = "validateLocalTelephoneNum";
            model.mobile = binding.localNumEdit.getText().toString().trim();
            presenter.sendVerifyCode(model);
        });
    }

    //比对验证码成功
    @Override
    public void checkCodeSuccess() {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        // Stores the number as typed when the code was requested, without trimming.
        SpConfig.getInstance().setLocalTelPhoneNum(sentTelNum);
        ToastUtil.showShort("更改本机号码成功");
        // RESULT_OK is set only when the "form" extra names one of these three callers; otherwise
        // the activity finishes with no result set. ShowLocalTelNumActivity passes its own name
        // and relies on this result.
        if (TextUtils.equals(getIntent().getStringExtra("form"), "InBoundListActivity")
                || TextUtils.equals(getIntent().getStringExtra("form"), "ShowLocalTelNumActivity")
                || TextUtils.equals(getIntent().getStringExtra("form"), "SettingActivity")) {
            setResult(RESULT_OK);
        }
        finish();
    }

    //比对验证码失败
    @Override
    public void checkCodeFailed(String message) {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        ToastUtil.showShort(message);
    }

    //发送短信验证码成功
    @Override
    public void sendSMSCodeSuccess() {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        ToastUtil.showShort("短信验证码发送成功");
        // Captured before the countdown starts, so edits made after the send do not change what
        // checkCodeSuccess stores.
        sentTelNum = binding.localNumEdit.getText().toString();
        //发送成功后开启倒计时
        counting = true;
        binding.tipText.setEnabled(false);
        // Each tick writes the remaining seconds as the label and disables the button again;
        // onFinish restores the label, clears counting and re-enables it.
        CountdownTimer.startCountdown(59, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(int seconds) {
                binding.tipText.setText(seconds + "s");
                binding.tipText.setEnabled(false);
                binding.tipText.setTextColor(getResources().getColor(2131099698));
            }

            @Override
            public void onFinish() {
                binding.tipText.setText("获取验证码");
                // Cleared here so that later number edits can enable the send button again.
                counting = false;
                binding.tipText.setEnabled(true);
                binding.tipText.setTextColor(getResources().getColor(2131099693));
            }
        });
    }

    //发送短信验证码失败
    @Override
    public void sendSMSCodeFailed(String message) {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        ToastUtil.showShort(message);
    }

    /**
     * Confirm is enabled only with exactly 6 code characters and exactly 11 number characters. For
     * example, a 5-character code or a 10-character number leaves it disabled. Any empty field
     * already fails the length tests.
     */
    private void refreshSubmitState() {
        binding.confirmButton.setEnabled(!TextUtils.isEmpty(binding.telNumEdit.getText())
                && !TextUtils.isEmpty(binding.localNumEdit.getText())
                && binding.telNumEdit.getText().length() == 6
                && binding.localNumEdit.getText().length() == 11);
    }

}
