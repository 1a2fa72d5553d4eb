/*
 * Last step of changing the pay password. It reads the new password from the "new" extra and asks
 * for it again. When both entries match, it passes the password to ConfirmPwdPresenter, which is
 * shared with the password setup flow and reports back through setupSuccess or setupFail. On
 * success it clears the lock time saved by the validate step and routes to whichever earlier flow
 * is still open, while the other BaseView methods hand off to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.wallet.password.modify.confirm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPayPasswordBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseActivity;
import com.ixvoro.android.nearby.ui.wallet.password.setup.confirm.ConfirmPwdPresenter;
import com.ixvoro.android.nearby.ui.wallet.password.setup.confirm.ConfirmPwdView;
import com.ixvoro.android.nearby.ui.wallet.withdraw.WithDrawActivity;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteManager;

import java.io.IOException;

public class ConfirmPayPwdActivity extends AppCompatActivity implements BaseView, ConfirmPwdView {

    private String newPwd;
    private ConfirmPwdPresenter presenter;
    private ActivityPayPasswordBinding binding;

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
        // Set by NewPayPwdActivity, which has already refused a value equal to the old password.
        newPwd = getIntent().getStringExtra("new");
        binding.tipText.setText("确认新支付密码");
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.keyboard.with(binding.passwordView);
        //输入新密码
        binding.passwordView.setListener(password -> {
            // A mismatch ends this screen inside checkSame, so nothing is submitted and the new
            // password must be entered again.
            if (!checkSame(newPwd, password)) return;
            presenter.submitPassword(password);
        });
    }
    /**
     * 密码一致性
     */
    private boolean checkSame(String first, String password) {
        // TextUtils.equals treats two nulls as equal and null against text as different. On a
        // mismatch, e.g. "123456" then "123465", it shows a toast and calls finish() instead of
        // clearing the entry, so both entries must be typed again.
        if (!TextUtils.equals(first, password)) {
            ToastUtil.showShort("两次密码不一致");
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.passwordView.reset();
    }

    @Override
    public void setupSuccess() {
        ToastUtil.showShort("支付密码修改成功");
        // Clears the timestamp ModifyPayPwdActivity saves with setWalletPasswordMillis after five
        // wrong entries and checks in isLocked.
        SpConfig.getInstance().clearWalletPasswordMillis();
        // Order matters: an open SMS purchase screen wins over an open withdraw screen. If
        // RouteManager finds neither, the safety settings screen is opened with a plain navigate.
        if (RouteManager.getInstance().findActivity(SmsPurchaseActivity.class) != null) {
            Router.build("/sms/SmsPurchaseActivity")
                    .navigateClear();
        } else if (RouteManager.getInstance().findActivity(WithDrawActivity.class) != null) {
            Router.build("/wallet/withdraw/WithDrawActivity")
                    .navigateClear();
        } else {
            Router.build("/wallet/SafeSettingActivity")
                    .navigate();
        }
    }

    @Override
    public void setupFail() {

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
