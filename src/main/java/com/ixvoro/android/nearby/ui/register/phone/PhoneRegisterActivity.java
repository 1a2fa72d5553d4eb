/*
 * First registration step: a phone number, a verification code and acceptance of the protocol. The
 * get-code link validates the number and asks the presenter whether it is already registered. A
 * registered number gets a dialog offering login or password recovery; otherwise a code is sent
 * and the link becomes a 60-second countdown. The submit button re-checks each field and asks the
 * presenter to validate the code. Its enabled look is driven by a stream that combines both fields
 * and the checkbox. BaseView hooks delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.register.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.ActivityPhoneRegisterBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.IsMobileExistReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class PhoneRegisterActivity extends AppCompatActivity implements BaseView, PhoneRegisterView {
    private PhoneRegisterPresenterImpl presenter;
    private ActivityPhoneRegisterBinding binding;

    /**
     * Shared by both click handlers and the button-state stream, so all three apply the same
     * number rule.
     */
    private boolean isPhoneValid(String phone) {
        return ValidateUtil.isMobileNumber(phone);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityPhoneRegisterBinding) dataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new PhoneRegisterPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_register;
    }

    @Override
    public void initView() {
        // Opens the protocol screen through the router without passing any data.
        binding.protocolTextView.setOnClickListener(view -> {
            RouteBuilder routeBuilder = Router.build("/register/ViewProtocolActivity");
            routeBuilder.navigate();
        });

        // Checks run in a fixed order (empty phone, invalid phone, empty code) and stop at the
        // first failure with a toast for that field.
        binding.button.setOnClickListener(view -> {
            String phone = binding.secondEditText.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort("请输入手机号");
                return;
            }

            if (!isPhoneValid(phone)) {
                ToastUtil.showShort("请输入正确的手机号");
                return;
            }
            String code = binding.firstEditText.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort("请输入验证码");
                return;
            }
            // "userRegister" matches the type the presenter uses when requesting the code.
            ValidateCodeReqModel model = new ValidateCodeReqModel(code, "userRegister");
            model.phone = phone;
            presenter.verifyCode(model);
        });

        // Throttled to one accepted tap per second, so quick repeats do not start several
        // existence checks and dialogs.
        RxView.clicks(binding.textView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String phone = binding.secondEditText.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort("请输入手机号");
                return;
            }

            if (!isPhoneValid(phone)) {
                ToastUtil.showShort("无效手机号");
                return;
            }
            IsMobileExistReqModel isMobileExistReqModel = new IsMobileExistReqModel(phone);
            presenter.checkMobileExist(isMobileExistReqModel);

        });


        // The submit button is enabled only with a valid phone, a code and the accepted protocol
        Observable.combineLatest(RxTextView.textChanges(binding.secondEditText), RxTextView.textChanges(binding.firstEditText), RxCompoundButton.checkedChanges(binding.checkBox), new Function3<CharSequence, CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean apply(CharSequence phone, CharSequence charSequence, Boolean isChecked) throws Exception {

                // combineLatest waits until each source has emitted once. RxBinding's text and
                // checked streams emit their current value on subscribe, so the button state is
                // set immediately. For example, a valid phone, code "1234" and an unchecked box
                // give false.
                return isPhoneValid(phone.toString()) && !TextUtils.isEmpty(charSequence.toString()) && isChecked;
            }
        }).subscribe(isValid -> {
            // Background and clickability change together, so the button's look matches whether
            // taps register.
            if (isValid) {
                binding.button.setBackgroundResource(com.ixvoro.android.nearby.R.drawable.btn_blue_ripple);
                binding.button.setClickable(true);
            } else {
                binding.button.setClickable(false);
                binding.button.setBackgroundResource(com.ixvoro.android.nearby.R.drawable.btn_unclick_bg);
            }
        });
    }

    @Override
    public void isExist() {
        // "Login" routes without the number. "Forgot password" passes type forgetPwd and adds the
        // phone only if the field still holds a valid number, since the user may have edited it
        // after the check.
        new AlertDialog.Builder(this).setMessage("该手机号已注册，你可以直接登录或找回密码").setPositiveButton("去登录", (dialog, which) -> {
            Router.build("/login/LoginActivity").navigate();
        }).setNegativeButton("忘记密码", (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putString("VERIFY_CODE_TYPE", "forgetPwd");
            if(ValidateUtil.isMobileNumber(binding.secondEditText.getText().toString())){
                bundle.putString("phone", binding.secondEditText.getText().toString());
            }
            RouteBuilder routeBuilder = Router.build("/forget/verify/InputVerifyCodeActivity");
            routeBuilder.withBundle(bundle);
            routeBuilder.navigate();
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the keyboard on the phone field whenever the screen is resumed.
        KeyboardUtil.showKeyboard(binding.secondEditText);
    }

    @Override
    public void sendFail(String message) {
        // Restores the link so a new code can be requested. The presenter has already shown the
        // message as a toast.
        binding.textView.setText("获取验证码");
        binding.textView.setClickable(true);
    }

    @Override
    public void sendSuccess() {
        // Each tick disables the link and shows the seconds left, such as "59s". onFinish restores
        // the label and re-enables the link.
        CountdownTimer.startCountdown(60, new CountdownTimer.CountdownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(int remainingSeconds) {
                binding.textView.setClickable(false);
                binding.textView.setText(remainingSeconds + "s");
            }

            @Override
            public void onFinish() {
                binding.textView.setText("获取验证码");
                binding.textView.setClickable(true);
            }
        });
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
        // Unlike the other registration screens, no title is given.
        return null;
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
    public void checkSuccess(ValidateCodeReqModel model) {

    }

    @Override
    public Context getViewContext() {
        // The presenter uses this context to show its loading dialog.
        return this;
    }
}
