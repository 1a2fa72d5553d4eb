package com.ixvoro.android.nearby.ui.wallet.password.setup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityPayPasswordBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

/**
 * First step of setting (or resetting) the pay password after the SMS code was checked: takes the
 * password and passes it to ConfirmPayPasswordActivity under "new", with the caller's "routeBack".
 */
public class SetupPayPwdActivity extends AppCompatActivity implements BaseView {

    private ActivityPayPasswordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPayPasswordBinding) binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        binding.tipText.setText("请设置支付密码");
        binding.titleText.setVisibility(View.INVISIBLE);
        binding.keyboard.with(binding.passwordView);
        binding.passwordView.setListener(password -> {
            RouteBuilder builder = Router.build("/wallet/password/setup/confirm/ConfirmPayPasswordActivity");
            builder.withString("new", password);
            builder.withString("routeBack", getIntent().getStringExtra("routeBack"));
            builder.navigate();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on return, e.g. after the confirm screen closed on a mismatch.
        binding.passwordView.reset();
    }

    @Override
    public String getActivityTitle() {
        return "设置支付密码";
    }

    public Context getViewContext() {
        return this;
    }
}
