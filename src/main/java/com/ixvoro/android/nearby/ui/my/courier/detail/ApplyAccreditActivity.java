/*
 * Authorizes, by SMS code, a courier passed in the launching Intent: the user requests a code,
 * types six characters and submits. ApplyAccreditPresenter then calls back into the
 * ApplyAccreditView methods here. A successful authorization marks the courier as accredited,
 * posts it on the EventBus in a CourierHolder and closes the screen. The send-code link stays
 * disabled during a countdown that SendCodeCountdownCallback draws onto the binding. Presenter,
 * binding and view setup arrive through the BaseView hooks, and the remaining BaseView methods
 * delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.CourierHolder;
import com.ixvoro.android.nearby.databinding.ActivityApplyAccreditBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.ApplyAccreditReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApplyAccreditActivity extends AppCompatActivity implements BaseView<ActivityApplyAccreditBinding>, ApplyAccreditView {
    /**
     * Package-private so SendCodeCountdownCallback can update the send link; it is set in
     * initBinding and must be in place before initView reads it.
     */
    ActivityApplyAccreditBinding binding;

    private ApplyAccreditPresenter presenter;
    private Courier courier;

    @Override
    public void applyFailed(String message) {
        ToastUtil.showShort("授权失败: " + message);
    }

    @Override
    public void applySuccess() {
        ToastUtil.showShort("授权成功");
        // Mutates the same Courier instance read from the extras, so the posted holder carries the
        // accredited flag to its subscribers.
        courier.isAccredit = true;
        EventBus.getInstance().post(new CourierHolder(courier));
        finish();
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        this.presenter = new ApplyAccreditPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Without extras there is no courier to authorize, so the screen closes at once and no
        // listeners are attached.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // The courier can still be null here if the data key is missing; the two text setups below
        // guard for that.
        this.courier = (Courier) extras.getSerializable("data");

        binding.noticeText.setText(courier != null ? courier.courierName : null);
        if (courier != null && !TextUtils.isEmpty(courier.mobile)) {
            // Shows the mobile underlined via HTML; this same displayed text is later read back as
            // the number to dial, to send the code to and to submit.
            binding.nameText.setText(Html.fromHtml("<u>" + courier.mobile + "</u>"));
        }
        binding.codeInput.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence text) {
                Editable textStr = binding.codeInput.getText();
                // Submit is enabled only at exactly six characters: five characters keep it off,
                // the sixth turns it on, and a seventh turns it off again.
                binding.submitButton.setEnabled(!TextUtils.isEmpty(textStr) && textStr.length() == 6);
            }
        });
        RxView.clicks(binding.nameText).subscribe(event -> {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Trimmed so stray spaces around the displayed number stay out of the tel: URI;
            // ACTION_DIAL only opens the dialer with the number and places no call.
            intent.setData(Uri.parse("tel:" + binding.nameText.getText().toString().trim()));
            startActivity(intent);
        });
        RxView.clicks(binding.linkText).subscribe(event -> {
            SendVerifyReqModel model = new SendVerifyReqModel();
            model.mobile = binding.nameText.getText().toString();
            model.type = "dispAuthorization";
            presenter.sendVerifyCode(model);
            // The 59-second countdown starts as soon as the request is issued, not when it
            // succeeds, so the link stays disabled even if sending fails.
            CountdownTimer.startCountdown(59, new SendCodeCountdownCallback(this));
        });
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap sends a single authorization request.
        RxView.clicks(binding.submitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            KeyboardUtil.hideKeyboard(binding.codeInput);

            ApplyAccreditReqModel model = new ApplyAccreditReqModel();
            model.courierMobile = binding.nameText.getText().toString();
            // The courier code comes from the Intent courier, while the mobile is taken from the
            // displayed text rather than from that courier.
            model.courierCode = courier.courierCode;
            model.smsCode = binding.codeInput.getText().toString();
            presenter.applyAccredit(model);
        });
    }

    @Override
    public void sendFailed(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void sendSuccess() {
        ToastUtil.showShort("短信发送成功");
    }

    @Override
    public void initBinding(ActivityApplyAccreditBinding b) {
        this.binding = b;
    }

    @Override
    public String getActivityTitle() {
        return "派件数据导入授权";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_accredit;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String originTitle) {
        return ActivityHelper.resolveTitle(this, originTitle);
    }

    @Override
    public void onSoftEvent(boolean open, View targetView) {
        ActivityHelper.onSoftEvent(this, open, targetView);
    }

    @Override
    public void openPage(Activity activity, String pageFlag) {
        ActivityHelper.openPage(this, activity, pageFlag);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String base64, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, base64, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }
}
