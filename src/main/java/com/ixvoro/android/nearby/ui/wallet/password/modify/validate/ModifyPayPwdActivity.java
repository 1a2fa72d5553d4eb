/*
 * First step of changing the pay password. It checks the current password with the server through
 * ValidatePwdPresenterImpl and, on success, routes to NewPayPwdActivity with that password under
 * the "old" extra. Wrong answers are counted; the fifth shows a dialog offering the
 * forgot-password flow and saves the current time. For two hours after that time, entries are
 * rejected locally without a server call, and the title text opens the same forgot-password flow
 * at any time.
 */
package com.ixvoro.android.nearby.ui.wallet.password.modify.validate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPayPasswordBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;
import java.util.Date;

public class ModifyPayPwdActivity extends AppCompatActivity implements BaseView, ValidatePwdView {

    private ValidatePwdPresenterImpl presenter;
    private ActivityPayPasswordBinding binding;

    private Dialog forgetDialog;
    /**
     * Wrong answers since the last lock, held only in this instance and not saved, so a new
     * instance starts at zero.
     */
    private int errorCount;
    private String inputPwd;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPayPasswordBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ValidatePwdPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Built once and reused; it cannot be dismissed by an outside touch or by back, so one of
        // its two buttons must be chosen.
        forgetDialog = new AlertDialog.Builder(this)
                .setMessage("密码错误5次，请两小时之后再试！或者立即修改支付密码。")
                .setPositiveButton("忘记密码", (dialogInterface, i) -> {
                    RouteBuilder builder = Router.build("/forget/verify/InputVerifyCodeActivity");
                    // The title-text listener below uses the same route and code type.
                    builder.withString("VERIFY_CODE_TYPE", "setTransPwd");
                    builder.navigate();
                    dialogInterface.dismiss();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        forgetDialog.setCanceledOnTouchOutside(false);
        forgetDialog.setCancelable(false);

        binding.tipText.setText("请输入原支付密码");
        binding.keyboard.with(binding.passwordView);
        binding.passwordView.setListener(password -> {
            // While locked, the entry is cleared and nothing reaches the presenter, so these
            // attempts do not add to errorCount.
            if (isLocked()) {
                binding.passwordView.reset();
                ToastUtil.showShort("密码输入错误5次,请稍后再试！或者立即修改支付密码。");
            } else {
                // Kept so validateSuccess can pass the verified password on, since the presenter
                // only reports success or failure.
                inputPwd = password;
                presenter.verifyPassword(password);
            }
        });
        binding.titleText.setOnClickListener(v -> {
            RouteBuilder builder = Router.build("/forget/verify/InputVerifyCodeActivity");
            builder.withString("VERIFY_CODE_TYPE", "setTransPwd");
            builder.navigate();
        });
    }

    /**
     * 检查密码5次错误锁定
     */
    private boolean isLocked() {
        // Locked means fewer than 2 * 60 * 60 * 1000 = 7,200,000 ms have passed since the saved
        // time; e.g. saved at t and checked at t + 3,600,000 gives 3,600,000 < 7,200,000, so it is
        // locked.
        long now = new Date().getTime();
        long locked = SpConfig.getInstance().getWalletPasswordMillis();
        return (now - locked) < (2 * 60 * 60 * 1000);
    }
    /**
     * 是否到达最大重试次数
     */
    private boolean isMaxRetryReached() {
       return errorCount >= 5;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.passwordView.reset();
    }

    @Override
    public void validateFail() {
        errorCount++;
        binding.passwordView.reset();
        // Failures one to four only clear the entry; the fifth shows the dialog, resets the count
        // and saves the lock time. If the activity is finishing or the dialog is already up, the
        // count keeps growing and the next failure tries again.
        if (isMaxRetryReached() && !isFinishing() && !forgetDialog.isShowing()) {
            forgetDialog.show();
            errorCount = 0;
            SpConfig.getInstance().setWalletPasswordMillis(new Date().getTime());
        }
    }

    @Override
    public void validateSuccess() {
        RouteBuilder builder = Router.build("/wallet/password/modify/NewPayPwdActivity");
        builder.withString("old", inputPwd);
        builder.navigate();
    }

    @Override
    public void openPage(Activity src, String url) {
        ActivityHelper.openPage(this, src, url);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String format, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, format, bitmap);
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
    public int getLayoutId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public String getActivityTitle() {
        return "修改支付密码";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String url) {
        return ActivityHelper.resolveTitle(this, url);
    }

    @Override
    public void onSoftEvent(boolean slidingUp, View view) {
        ActivityHelper.onSoftEvent(this, slidingUp, view);
    }
}
