/*
 * Verifies a DianJia account by SMS code and records the result. The user types an 11-character
 * mobile in secondEditText, which enables the send-code text, and a 6-character code in editText;
 * both lengths together enable the confirm button. Confirm runs a chain of presenter calls: the
 * account check first, then code validation only if the account exists, then the survey submission
 * from checkCodeSuccess. Success clears hasDianJiaSurvey in SiteManager's site info and finishes,
 * while each failure only shows a toast.
 */
package com.ixvoro.android.nearby.ui.setting.surveydianjia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivitySurveyDianJiaBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.DianJiaReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.SurveyDianJiaReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

import java.io.IOException;

public class SurveyDianJiaActivity extends AppCompatActivity implements BaseView<ActivitySurveyDianJiaBinding>, SurveyDianJiaView {

    /**
     * Created in initPresenter; every step of the confirm chain goes through it.
     */
    private SurveyDianJiaPresenter presenter;
    private ActivitySurveyDianJiaBinding binding;

    @Override
    public void initPresenter() {
        presenter = new SurveyDianJiaPresenter(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ActivitySurveyDianJiaBinding binding) {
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
    public int getLayoutId() {
        return R.layout.activity_survey_dian_jia;
    }

    @Override
    public String getActivityTitle() {
        return "店加用户认证";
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
        KeyboardUtil.showKeyboard(binding.secondEditText);

        //用于11位手机号输入改变时处理
        binding.secondEditText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence input) {
                // Enabled only at exactly 11 characters, and the confirm state is then rechecked.
                if (input != null && input.length() == 11) {
                    binding.textView.setEnabled(true);
                } else {
                    binding.textView.setEnabled(false);
                }
                refreshSubmitState();
            }
        });

        // The code field affects only the confirm button.
        binding.editText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence input) {
                refreshSubmitState();
            }
        });

        //确认按钮
        binding.button.setOnClickListener(view -> {
            KeyboardUtil.hideKeyboard(binding.getRoot());

            // Starts the chain with the account check; the code is not sent until
            // checkDianJiaAccountResult reports that the account exists.
            DianJiaReqModel model = new DianJiaReqModel();
            model.dianjiaAccount = binding.secondEditText.getText().toString().trim();
            presenter.checkDianJiaAccount(model);
        });

        //获取验证码按钮
        binding.textView.setEnabled(false);
        binding.textView.setOnClickListener(view -> {
            // Unlike the local-number screen, no comparison with a stored number is made before
            // the code is requested.
            SendVerifyReqModel model = new SendVerifyReqModel();
            model.type = "validateDianjiaAccount";
            model.mobile = binding.secondEditText.getText().toString().trim();
            presenter.sendVerifyCode(model);
        });
    }

    @Override
    public void checkDianJiaAccountResult(boolean exist, String msg) {
        // exist is false both for a missing account and for a request error, and msg carries the
        // matching text, so either case ends in a toast.
        if (exist) {
            // The code text is sent with the same type string that was used when the code was
            // requested.
            ValidateCodeReqModel model = new ValidateCodeReqModel(binding.editText.getText().toString(), "validateDianjiaAccount");
            presenter.validateCode(model);
        } else {
            ToastUtil.showShort(msg);
        }
    }

    //比对验证码成功
    @Override
    public void checkCodeSuccess() {
        // Reached after a successful validation; the loading dialog from validateCode is still
        // open and is dismissed by surveyDianJia's callbacks.
        SurveyDianJiaReqModel model = new SurveyDianJiaReqModel();
        // Sends the current trimmed field text, so it reflects any edits made after the code was
        // sent.
        model.dianJiaMobile = binding.secondEditText.getText().toString().trim();
        model.isDianJia = true;
        presenter.surveyDianJia(model);
    }

    //比对验证码失败
    @Override
    public void checkCodeFailed(String message) {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        ToastUtil.showShort(message);
    }

    /**
     * Same rule as the local-number screen: exactly 6 code characters and exactly 11 mobile
     * characters. For example, a 6-character code with a 10-character mobile leaves the button
     * disabled.
     */
    private void refreshSubmitState() {
        binding.button.setEnabled(!TextUtils.isEmpty(binding.editText.getText())
                && !TextUtils.isEmpty(binding.secondEditText.getText())
                && binding.editText.getText().length() == 6
                && binding.secondEditText.getText().length() == 11);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only through this 400 ms delayed post,
        // which hides the keyboard first.
        binding.getRoot().postDelayed(() -> {
            KeyboardUtil.hideKeyboard(binding.getRoot());
            finish();
        }, 400);
    }

    //发送短信验证码成功
    @Override
    public void sendSMSCodeSuccess() {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        ToastUtil.showShort("短信验证码发送成功");
        //发送成功后开启倒计时
        CountdownTimer.startCountdown(59, new CountdownTimer.CountdownListener() {
            // Each tick writes the remaining seconds as the label and keeps the text disabled;
            // onFinish restores the label and re-enables it.
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(int seconds) {
                binding.textView.setText(seconds + "s");
                binding.textView.setEnabled(false);
                binding.textView.setTextColor(getResources().getColor(2131099698));
            }

            @Override
            public void onFinish() {
                binding.textView.setText("获取验证码");
                binding.textView.setEnabled(true);
                binding.textView.setTextColor(getResources().getColor(2131099693));
            }
        });
    }

    //发送短信验证码失败
    @Override
    public void sendSMSCodeFailed(String message) {
        KeyboardUtil.hideKeyboard(binding.getRoot());
        ToastUtil.showShort(message);
    }

    @Override
    public void surveyDianJiaSuccess() {
        // Reads the cached site info, clears hasDianJiaSurvey and stores the info back before
        // closing the screen.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.hasDianJiaSurvey = false;
        SiteManager.getInstance().setSiteInfo(siteInfo);
        finish();
    }

    @Override
    public void surveyDianJiaFailed(String msg) {
        // The survey request failed; the screen stays open, so the user can press confirm again.
        ToastUtil.showShort(msg);
    }
}
