/*
 * Shows a security settings screen with a pay-password row and Weixin and Alipay unbind rows, each
 * opening its own routed page. An unbind row is hidden when the launching extras carry an empty or
 * missing "wx" or "ali" name. While the screen is open, an AccountUnbindEvent received on the
 * EventBus hides the matching row. The subscription is made in onCreate and its Disposable is held
 * until onDestroy disposes it. The remaining BaseView methods hand off to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.wallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.databinding.SecuritySettingsBinding;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class SafeSettingActivity extends AppCompatActivity implements BaseView {
    private SecuritySettingsBinding binding;
    /**
     * Handle to the AccountUnbindEvent subscription; it is set in onSubscribe and disposed in
     * onDestroy so no more events reach the observer after the screen is destroyed.
     */
    private Disposable disposable;

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (SecuritySettingsBinding) viewDataBinding;
    }

    @Override
    public void initView() {
        // With no extras at all, both unbind rows stay visible; a row is hidden only when a bundle
        // is present and its name is empty or missing, since TextUtils.isEmpty treats null as
        // empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (TextUtils.isEmpty(extras.getString("wx"))) {
                binding.secondRow.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(extras.getString("ali"))) {
                binding.thirdRow.setVisibility(View.GONE);
            }
        }
        binding.firstRow.setOnClickListener(v ->
                Router.build("/wallet/password/modify/validate/ModifyPayPwdActivity")
                        .navigate());
        // Both unbind rows open the same page and differ only in the ACCOUNT_TYPE string, which
        // uses the same spellings as AccountUnbindEvent.accountType.
        binding.secondRow.setOnClickListener(v -> {
            RouteBuilder builder = Router.build("/wallet/unbind/UnbindAccountActivity");
            builder.withString("ACCOUNT_TYPE", "Weixin");
            builder.navigate();
        });
        binding.thirdRow.setOnClickListener(v -> {
            RouteBuilder builder = Router.build("/wallet/unbind/UnbindAccountActivity");
            builder.withString("ACCOUNT_TYPE", "Alipay");
            builder.navigate();
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.security_settings;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle b) {
        super.onCreate(b);
        // Listens for unbind events so this screen can hide a row without being reopened.
        EventBus.getInstance().observe(AccountUnbindEvent.class).subscribe(new Observer<AccountUnbindEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(AccountUnbindEvent event) {
                // Only the exact string "Alipay" hides the Alipay row; any other type, including
                // "Weixin" or null, hides the Weixin row.
                if (TextUtils.equals("Alipay", event.accountType)) {
                    binding.thirdRow.setVisibility(View.GONE);
                } else {
                    binding.secondRow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public String getActivityTitle() {
        return "安全设置";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onSubscribe was never called, so there is no handle
        // to dispose.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Event carried on the EventBus; its accountType picks which row onNext hides.
     */
    public static class AccountUnbindEvent {
        public String accountType; // "Weixin" or "Alipay"

        public AccountUnbindEvent(String accountType) {
            this.accountType = accountType;
        }
    }

    /**
     * These overrides pass straight to ActivityHelper, with this activity as the first argument.
     */
    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bmp) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bmp);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean open, View view) {
        ActivityHelper.onSoftEvent(this, open, view);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }
}
