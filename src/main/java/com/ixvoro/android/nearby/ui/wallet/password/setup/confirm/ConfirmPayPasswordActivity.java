package com.ixvoro.android.nearby.ui.wallet.password.setup.confirm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPayPasswordBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;

/**
 * Last step of setting the pay password: the password from SetupPayPwdActivity ("new") is typed
 * again and, only if both match, saved. Afterwards the screen named by "routeBack" (the one that
 * asked for a password) is brought back, or the safety settings are opened.
 */
public class ConfirmPayPasswordActivity extends AppCompatActivity implements BaseView, ConfirmPwdView {

    private String newPwd;
    private ConfirmPwdPresenter presenter;
    private ActivityPayPasswordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password;
    }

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
        presenter = new ConfirmPwdPresenter(this);
    }

    @Override
    public void initView() {
        newPwd = getIntent().getStringExtra("new");
        binding.tipText.setText("请再次输入支付密码");
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.keyboard.with(binding.passwordView);
        binding.passwordView.setListener(password -> {
            if (!TextUtils.equals(newPwd, password)) {
                ToastUtil.showShort("两次密码不一致");
                // Back to SetupPayPwdActivity, which clears its entry on resume.
                finish();
                return;
            }
            presenter.submitPassword(password);
        });
    }

    @Override
    public void setupSuccess() {
        ToastUtil.showShort("支付密码设置成功");
        SpConfig.getInstance().clearWalletPasswordMillis();
        String routeBack = getIntent().getStringExtra("routeBack");
        if (!TextUtils.isEmpty(routeBack)) {
            Router.build(routeBack).navigateClear();
        } else {
            Router.build("/wallet/SafeSettingActivity").navigate();
        }
        finish();
    }

    @Override
    public void setupFail() {
        binding.passwordView.reset();
    }

    @Override
    public String getActivityTitle() {
        return "设置支付密码";
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
