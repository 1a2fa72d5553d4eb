/*
 * Activity that requests a registration verification code for the phone number given in the
 * launching intent and lets the user confirm it. initView reads that number and asks the presenter
 * to send a code at once. The presenter reports back through the RegisterCaptchaView callbacks,
 * which drive the resend label and, after a successful check, route to the user registration page.
 * initBinding and initPresenter must both run before initView and onResume, because those methods
 * dereference binding and presenter. The remaining BaseView methods hand their work to
 * ActivityHelper with this activity as the host.
 */
package com.ixvoro.android.nearby.ui.register.send;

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
import com.ixvoro.android.nearby.databinding.ActivityVerificateBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;

@Deprecated
public class RegisterCaptchaActivity extends AppCompatActivity implements BaseView, RegisterCaptchaView {
    /**
     * Set only by initBinding; every view access below depends on it.
     */
    ActivityVerificateBinding binding;
    private RegisterCaptchaPresenterImpl presenter;
    private String phoneNumber;
    /**
     * Built once in initView and reused, so repeated isExist calls show the same dialog instead of
     * stacking new ones.
     */
    AlertDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Focuses the code field and opens the keyboard each time the screen returns to the
        // foreground.
        KeyboardUtil.showKeyboard(binding.codeInput);
    }


    /**
     * Accepts exactly six characters of any kind and makes no digit check. For example, "123456"
     * passes, while "12345", "1234567" and an empty string fail.
     */
    private boolean isValidCode(String code)
    {
        return !TextUtils.isEmpty(code) && code.length() == 6;
    }

    /**
     * The first send and every resend go through here with the "userRegister" type. Locking the
     * label blocks a second request until sendFail or the end of the countdown unlocks it.
     */
    private void sendCode()
    {
        presenter.sendVerifyCode(phoneNumber,"userRegister");
        binding.hintText.setClickable(false);
    }
    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // Null when the extra is absent; the value goes unchanged to both the send and the verify
        // requests.
        phoneNumber= getIntent().getStringExtra("phoneNumber");
        binding.hintText.setOnClickListener(v -> sendCode());
        binding.hintText.setClickable(false);
       sendCode();


        // Runs on every edit, so the confirm button's clickability and background always follow
        // the current code length.
        binding.codeInput.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence content) {
                if(isValidCode(binding.codeInput.getText().toString()))
                {
                    binding.confirmButton.setClickable(true);
                    binding.confirmButton.setBackgroundResource(R.drawable.shape_radius_full_color_primary);

                }
                else
                {
                    binding.confirmButton.setClickable(false);
                    binding.confirmButton.setBackgroundResource(R.drawable.shape_radius_full_color_disabled);
                }
            }
        });


        dialog = new AlertDialog.Builder(this)
                .setTitle("注册失败")
                .setMessage("手机号已注册星火服务点")
                .setPositiveButton("知道了",(dialog,which)-> dialog.dismiss())
                .create();

        // Starts the presenter's check chain with the typed code. The result arrives later through
        // isExist, checkSuccess or an error toast.
        binding.confirmButton.setOnClickListener(v -> {
                presenter.verifyCode(binding.codeInput.getText().toString(),"userRegister",phoneNumber);
        });
        // Starts locked so the user cannot submit an empty field before the watcher first runs.
        binding.confirmButton.setClickable(false);


    }

    @Override
    public void isExist() {
        // Skips showing when the dialog is already up or the activity is closing, because showing
        // a window on a finishing activity can fail.
        if(!dialog.isShowing()&&!isFinishing())
        {
            dialog.show();
        }
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityVerificateBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new RegisterCaptchaPresenterImpl(this);
    }

    @Override
    public void sendFail(String errorMessage) {
        // Restores the request label and unlocks it so the user can try again; the presenter has
        // already shown the error text as a toast.
        binding.hintText.setText("获取验证码");
        binding.hintText.setClickable(true);
    }

    @Override
    public void sendSuccess() {
        // Counts from 60 and writes each tick value with an "s" suffix on the label. The label
        // stays unclickable until onFinish switches it to the resend text and unlocks it.
        CountdownTimer.startCountdown(60, new CountdownTimer.CountdownListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(int millisUntilFinished) {
               binding.hintText.setText(millisUntilFinished+"s");
            }
            @Override
            public void onFinish() {
                binding.hintText.setText("重发验证码");
                binding.hintText.setClickable(true);

            }
        });
    }

    @Override
    public void checkSuccess(DianJiaInfoResModel data) {
        // Passes the verified phone number and the lookup result. is_dian_jia_account is true only
        // when the lookup returned a non-null record, and data itself may be null.
        RouteBuilder routeBuilder = Router.build("/register/user/UserRegisterActivity");

        routeBuilder.putExtra("phone",phoneNumber);
        routeBuilder.putExtra("is_dian_jia_account",data!=null);
        routeBuilder.putExtra("data",data);


        routeBuilder.navigate();
    }

    @Override
    public void openPage(Activity activity, String urlPath) {
        ActivityHelper.openPage(this, activity, urlPath);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public void onSoftEvent(boolean action, View softEventView) {
        ActivityHelper.onSoftEvent(this, action, softEventView);
    }

    @Override
    public String resolveTitle(String url) {
        return ActivityHelper.resolveTitle(this, url);
    }

    @Override
    public String getActivityTitle() {

        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verificate;
    }

    @Override
    public boolean saveImage(String url, Bitmap loadImage) throws IOException {
        return ActivityHelper.saveImage(this, url, loadImage);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    /**
     * The presenter uses this context to show its loading dialog.
     */
    @Override
    public Context getViewContext() {
        return this;
    }
}
