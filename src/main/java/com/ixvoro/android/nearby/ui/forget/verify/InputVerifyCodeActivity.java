/*
 * Takes a phone number and a six-digit code, then routes on according to the flow type. initView
 * takes the flow from the VERIFY_CODE_TYPE extra and the phone from site info or the phone extra.
 * The code link calls the presenter's sendVerifyCode and the button calls its verifyCode. The
 * presenter answers through sendSuccess, sendFail and checkSuccess, which start the 60-second
 * resend countdown, re-enable the code link, or open the next page for the flow.
 */
package com.ixvoro.android.nearby.ui.forget.verify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.ActivityForgetPasswordBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.RouteRequest;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class InputVerifyCodeActivity extends AppCompatActivity implements BaseView, InputVerifyCodeView {

    private ActivityForgetPasswordBinding binding;
    private InputVerifyCodePresenterImpl presenter;
    private String phone;
    /**
     * Read from the walletInit extra. When true, a notice dialog is shown on entry and
     * checkSuccess opens the setup page instead of the change page.
     */
    private boolean walletInit = false;
    /**
     * Set true by the first text change in the phone field after its watcher is attached. From
     * then on the typed text replaces the stored phone for validation and sending.
     */
    private boolean phoneEdited = false;
    /**
     * Flow type, sent with both the send and the verify requests; it stays forgetPwd unless the
     * intent extra overrides it.
     */
    private String verifyCodeType = "forgetPwd";

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityForgetPasswordBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InputVerifyCodePresenterImpl(this);
    }

    private boolean isPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        }
        if (!ValidateUtil.isMobileNumber(phone)) {
            ToastUtil.showShort("无效手机号");
            return false;
        }
        return true;
    }

    private boolean isCodeValid(String code) {
        // Requires exactly six characters, the same length at which the code watcher turns the
        // button on.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.showShort("无效验证码");
            return false;
        }
        return true;
    }

    // Shows the first three and last four digits, keeps the full number as tag
    private void maskPhone(String phone) {
        binding.firstEditText.setTag(phone);
        // The phone needs at least eleven characters or substring throws. For 12345678901 the
        // field shows 123****8901 while its tag keeps the full number.
        String maskPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        binding.firstEditText.setText(maskPhone);
        binding.firstEditText.setTag(phone);
    }

    @Override
    public void initView() {
        SiteInfo data = SiteManager.getInstance().getSiteInfo();
        if (getIntent().getStringExtra("VERIFY_CODE_TYPE") != null) {
            verifyCodeType = getIntent().getStringExtra("VERIFY_CODE_TYPE");
        }
        // Site info supplies the phone only for setTransPwd, and a non-empty phone extra below
        // overrides it in any flow.
        if (data != null && verifyCodeType.equals("setTransPwd")) {
            phone = data.mobile;
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
        }

        walletInit = getIntent().getBooleanExtra("walletInit", false);

        if (walletInit) {
            new AlertDialog.Builder(this).setMessage("请先设置交易密码，完成钱包初始化。")
                    .setPositiveButton("知道了", null).show();
        }

        // A known phone is shown masked and made unfocusable, and focus moves to the code field.
        if (!TextUtils.isEmpty(phone)) {
            maskPhone(phone);
            binding.firstEditText.setFocusable(false);
            binding.secondEditText.requestFocus();
        }

        // Attached after maskPhone has written the field, so the masking itself does not set
        // phoneEdited.
        binding.firstEditText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence charSequence) {
                phoneEdited = true;
            }
        });

        binding.button.setOnClickListener(view -> {
            // Uses the typed text once the field has been edited, otherwise the stored phone. The
            // phone is only checked here; verifyCode receives just the flow type and the code.
            String phone2 = phoneEdited ? binding.firstEditText.getText().toString() : phone;
            if (!isPhoneValid(phone2)) {
                return;
            }

            if (isCodeValid(binding.secondEditText.getText().toString())) {
                presenter.verifyCode(verifyCodeType, binding.secondEditText.getText().toString());
            }
        });

        binding.textView.setOnClickListener(view -> {
            // Same phone choice and check as the submit button; a valid phone leads to sendCode.
            String phone2 = phoneEdited ? binding.firstEditText.getText().toString() : phone;
            if (!isPhoneValid(phone2)) {
                return;
            }
            sendCode();
        });

        binding.secondEditText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence charSequence) {
                // The button's styling and clickability follow the code length, so only exactly
                // six characters turn it on.
                if (charSequence.toString().length() == 6) {
                    binding.button.setBackgroundResource(R.drawable.custom_16dp_button);
                    binding.button.setClickable(true);
                } else {
                    binding.button.setBackgroundResource(R.drawable.custom_16dp_button_grey);
                    binding.button.setClickable(false);
                }
            }


        });
        // Starts disabled; the code watcher above enables it once six characters are entered.
        binding.button.setClickable(false);
    }

    @Override
    public void checkSuccess() {
        KeyboardUtil.hideKeyboard(binding.button);
        // forgetPwd opens the reset page. setTransPwd opens the setup page when walletInit is set,
        // forwarding the routeBack extra, and otherwise the new pay password page. Any other type
        // does nothing.
        if (this.verifyCodeType.equals("forgetPwd")) {
            Router.build("/forget/ResetPasswordActivity").
                    start();
        } else if (verifyCodeType.equals("setTransPwd")) {
            if (walletInit) {
                RouteRequest request = Router.build("/wallet/password/setup/SetupPayPwdActivity");
                request.withString("routeBack", getIntent().getStringExtra("routeBack"));
                request.start();
            } else {
                Router.build("/wallet/password/modify/NewPayPwdActivity")
                        .start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void sendCode() {
        // Disabled before the request so the link cannot be pressed twice; sendFail or the
        // countdown's onFinish enables it again.
        binding.textView.setClickable(false);
        presenter.sendVerifyCode(phoneEdited ? binding.firstEditText.getText().toString() : phone,
                verifyCodeType);
    }

    @Override
    public void sendFail(String errorMessage) {
        binding.textView.setClickable(true);
    }

    @Override
    public void sendSuccess() {
        // After a successful send the link stays disabled for 60 seconds and shows the remaining
        // count, such as 59s, then gets its label back in onFinish.
        CountdownTimer.startCountdown(60, new CountdownTimer.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(int seconds) {
                binding.textView.setText(String.valueOf(seconds) + "s");
            }

            @Override
            public void onFinish() {
                binding.textView.setClickable(true);
                binding.textView.setText("获取验证码");
            }
        });
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        // No fixed title is supplied for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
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
        return this;
    }
}
