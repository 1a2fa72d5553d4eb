/*
 * Second step of changing the pay password. It takes the old password, verified on the previous
 * screen, from the "old" extra and reads a new one from the on-screen keyboard. Unless the new one
 * matches the old one, it routes to the confirm screen with it under the "new" extra. The layout
 * is shared with the other two steps, so only the tip text and the hidden title differ, and the
 * remaining BaseView methods hand off to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.wallet.password.modify;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPayPasswordBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;

public class NewPayPwdActivity extends AppCompatActivity implements BaseView {

    ActivityPayPasswordBinding binding;

    private String oldPwd;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityPayPasswordBinding) binding;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The key must match the one ModifyPayPwdActivity writes in validateSuccess.
        oldPwd = getIntent().getStringExtra("old");
        binding.tipText.setText("请输入新支付密码");
        // On the validate screen the title text opens the forgot-password flow; it is hidden here.
        binding.titleText.setVisibility(View.INVISIBLE);
        // Binds the keyboard to the password view so key presses fill it; the listener below
        // receives the entered password.
        binding.keyboard.with(binding.passwordView);
        //输入新密码
        binding.passwordView.setListener(password -> {
            // Reusing the old password is refused with a toast and the screen stays open; the
            // entry is not cleared here, only on the next resume.
            if (TextUtils.equals(password, oldPwd)) {
                ToastUtil.showShort("新支付密码不能和原支付密码一致");
                return;
            }
            RouteBuilder builder = Router.build("/wallet/password/modify/confirm/ConfirmPayPwdActivity");
            builder.withString("new", password);
            builder.navigate();
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any earlier entry each time this screen shows again, such as after the confirm
        // step finishes on a mismatch.
        binding.passwordView.reset();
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
    public String resolveTitle(String url) {
        return ActivityHelper.resolveTitle(this, url);
    }

    @Override
    public void onSoftEvent(boolean slidingUp, View view) {
        ActivityHelper.onSoftEvent(this, slidingUp, view);
    }
}
