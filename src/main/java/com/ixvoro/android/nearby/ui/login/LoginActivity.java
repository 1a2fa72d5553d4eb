/*
 * Login screen. initView fills the server label, wires the server picker, the register,
 * forgot-password and login clicks, the agreement links and the consent checkbox. A login click
 * validates both fields, secures permissions, and may first ask for privacy consent before login()
 * hands a LoginReqModel to the presenter. The presenter answers through setLoginProgress,
 * loginSuccess, loginFail and showSiteLockedDialog, which share the binding, shakeAnimator,
 * loginFailCount and the login button's clickable state. initBinding and initPresenter must run
 * before initView and login, since both read their fields.
 */
package com.ixvoro.android.nearby.ui.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.logging.AnalyticsTracker;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.LoginBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.base.util.StatusBarUtil;
import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SiteLockedDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 登录
 *
 */
public class LoginActivity extends AppCompatActivity implements BaseView, LoginView {

    /**
     * Created in initPresenter; receives each LoginReqModel and reports back through the LoginView
     * callbacks.
     */
    private LoginPresenter presenter;

    /**
     * Package-visible because IpAddressChoiceListener updates tvServer through it.
     */
    LoginBinding binding;

    /**
     * Built in startShakeAnimation during initView; the login click handler and loginFail both
     * replay it, so neither may run before initView.
     */
    ObjectAnimator shakeAnimator;

    /**
     * Counts failures for this activity instance only, as a plain field, so a new instance starts
     * again at 0; reaching 5 locks the login button.
     */
    private int loginFailCount = 0;

    /**
     * Held so that showing a new site-locked dialog can dismiss the previous one first.
     */
    private SiteLockedDialog siteLockedDialog;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (LoginBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter2(this);
    }

    @Override
    public void initView() {
        //登录入口埋点
        Analytics.logEventWithContext(this, "click_event_login_enter");
        // A non-empty hyperLink extra opens the browser page at once, while the rest of this
        // screen is still set up beneath it.
        String hyperLinkUrl = getIntent().getStringExtra("hyperLink");
        if (!TextUtils.isEmpty(hyperLinkUrl)) {
            RouteBuilder browserRoute = Router.build("/browser/BrowserActivity");
            browserRoute.withString("url", hyperLinkUrl);
            browserRoute.withString("title", "发现");
            browserRoute.navigate();
        }
        String baseUrl = SpConfig.getInstance().getBaseUrl();
        List<IpAddressEnum> ipList = Arrays.asList(IpAddressEnum.values());
        boolean isIpMatch = false;
        // Compares the stored base URL with each server's URL, ignoring case. On a match the
        // friendly name is shown; otherwise the raw URL is shown.
        for (IpAddressSource ipAddress : ipList) {
            if (baseUrl.equalsIgnoreCase(ipAddress.getIpAddress())) {
                binding.tvServer.setText(ipAddress.toString());
                isIpMatch = true;
            }
        }
        if (!isIpMatch) {
            binding.tvServer.setText(baseUrl);
        }
        // 选择IP服务器
        binding.tvServer.setOnClickListener(v -> {
            // The list always starts with the first entry checked, whichever server is active. The
            // pick is handled by IpAddressChoiceListener over the same ipList.
            AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this)
                    .setSingleChoiceItems(new ArrayAdapter<>(LoginActivity.this, 2131493328, ipList), 0,
                            new IpAddressChoiceListener(LoginActivity.this, ipList))
                    .create();
            alertDialog.show();
        });
        binding.hiddenEntry.setVisibility(View.GONE);
        binding.tvVersion.setText(String.format("%s", "v2.4.6"));
        // Prefills the username with the stored device id. The cursor is moved to its end only
        // when the field holds at most 30 characters.
        binding.etUserName.setText(SiteManager.getInstance().getDeviceId());
        if (!TextUtils.isEmpty(SiteManager.getInstance().getDeviceId())) {
            if (binding.etUserName.length() <= 30) {
                binding.etUserName.setSelection(SiteManager.getInstance().getDeviceId().length());
            }
        }
        binding.etPassword.setText(SiteManager.getInstance().getAccount());
        //下载来取
        RxView.clicks(binding.tvRegister).subscribe(object -> new AlertDialog.Builder(LoginActivity.this)
                .setTitle("下载来取")
                .setMessage("星火品牌已升级为【来取】，注册功能暂停使用。\n赶快前往下载体验来取吧。")
                .setNegativeButton("关闭", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("去下载", (dialog, which) -> {
                    RouteBuilder downloadRoute = Router.build("/browser/BrowserActivity");
                    downloadRoute.withBoolean("showBottom", false);
                    downloadRoute.withString("url", "https://appstore.example/apps/down/app");
                    downloadRoute.withString("title", "下载来取");
                    downloadRoute.navigate();
                })
                .show());
        //忘记密码
        RxView.clicks(binding.tvForgetPassword).subscribe(object -> {
            Bundle bundle=new Bundle();
            bundle.putString("VERIFY_CODE_TYPE","forgetPwd");
            // The phone extra is added only when the typed username passes
            // ValidateUtil.isMobileNumber, so the code screen can prefill it.
            if (ValidateUtil.isMobileNumber(binding.etUserName.getText().toString())){
                //输入的是手机号时一并传给验证码页面
                bundle.putString("phone",binding.etUserName.getText().toString());
            }
            RouteBuilder verifyRoute = Router.build("/forget/verify/InputVerifyCodeActivity");
            verifyRoute.withBundle(bundle);
            verifyRoute.navigate();
        });
        //登录
        RxView.clicks(binding.btnLogin).subscribe(object -> {
            // The && short-circuits, so an invalid username skips the password check and only one
            // toast appears.
            if (validateUsername(binding.etUserName.getText()) && validatePassword(binding.etPassword.getText())) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
                // When this returns false, login resumes only from onRequestPermissionsResult
                // under the same request code 1001.
                if (PermissionUtil.checkAndRequestPermissions(this, 1001, permissions)) {
                    login();
                }
            } else {
                // Cancelling first makes the shake restart from the beginning instead of being
                // ignored while already running.
                if (shakeAnimator.isStarted()) {
                    shakeAnimator.cancel();
                }
                shakeAnimator.start();
            }
        });
        // 隐私协议
        String privacyText = binding.tvPrivacyPolicy.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(privacyText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteBuilder policyRoute = Router.build("/login/PrivacyPolicyDetailActivity");
                policyRoute.withInt(PrivacyPolicyDetailActivity.URL_TYPE, PrivacyPolicyDetailActivity.USER_PROTOCOL);
                policyRoute.navigate();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#007aff"));
                ds.setUnderlineText(true);
            }
        };
        // The span covers the bracketed title's 8 characters; for example, a title found at index
        // 10 gets a span over 10 to 18.
        int testIndex = privacyText.indexOf("《用户服务协议》");
        ssb.setSpan(clickableSpan, testIndex, testIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteBuilder policyRoute = Router.build("/login/PrivacyPolicyDetailActivity");
                policyRoute.withInt(PrivacyPolicyDetailActivity.URL_TYPE, PrivacyPolicyDetailActivity.PRIVACY_POLICY);
                policyRoute.navigate();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#007aff"));
                ds.setUnderlineText(true);
            }
        };
        int testIndex1 = privacyText.indexOf("《用户隐私政策》");
        ssb.setSpan(clickableSpan1, testIndex1, testIndex1 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans.
        binding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyPolicy.setText(ssb);
        // The login button's enabled state follows the checkbox, and each change is stored as this
        // version's privacy agreement.
        com.jakewharton.rxbinding2.widget.RxCompoundButton.checkedChanges(binding.cbPrivacyPolicy)
                .subscribe(o -> {
                    binding.btnLogin.setEnabled(o);
                    SpConfig.getInstance().setAgreePrivacyPolicy("v2.4.6", o);
                });
        bindTextWatchers();
        // Creates shakeAnimator and plays the shake once as the screen opens.
        startShakeAnimation();
        StatusBarUtil.setStatusBarDark(this, true);
        // On the first open of this version, the consent dialog decides the checkbox. Setting it
        // goes through the subscription above, which also enables the button and stores the
        // choice. Otherwise the saved agreement is restored.
        if (SpConfig.getInstance().isCurrentVersionFirstOpen("v2.4.6")) {
            PrivacyPolicyConfirmationDialog
                    .newInstance()
                    .setListener(isChecked -> binding.cbPrivacyPolicy.setChecked(isChecked))
                    .show(getSupportFragmentManager());
        } else {
            binding.cbPrivacyPolicy.setChecked(SpConfig.getInstance().isAgreePrivacyPolicy("v2.4.6"));
        }
    }

    /**
     * Revalidates each field on every edit, so the toasts and focus changes from the validators
     * appear while typing, not just on submit.
     */
    private void bindTextWatchers() {
        binding.etUserName.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                validateUsername(s);
            }
        });
        binding.etPassword.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                validatePassword(s);
            }
        });
    }

    private void startShakeAnimation() {
        // Animates translationX toward 24 dp. CycleInterpolator(3) turns this into three
        // left-right swings within 300 ms, ending back at 0.
        shakeAnimator = ObjectAnimator.ofFloat(binding.btnLogin, "translationX", DensityUtils.dpToPx(this, 24.0F));
        shakeAnimator.setInterpolator(new CycleInterpolator(3));
        shakeAnimator.setDuration(300);
        shakeAnimator.start();
        // Makes the button unclickable for the length of each shake. Animator.cancel also calls
        // onAnimationEnd, so a cancelled shake still restores clickability, and the empty cancel
        // callback is enough.
        shakeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.btnLogin.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.btnLogin.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The BaseView callbacks from here on forward to ActivityHelper, passing this activity as the
     * first argument.
     */
    @Override
    public void openPage(Activity from, String to) {
        ActivityHelper.openPage(this, from, to);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String base64Data, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, base64Data, bitmap);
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
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "登录";
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public int getLayoutId() {
        return 2131493214;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void login() {
        // Clears the previous failure message before a new attempt.
        if (binding.tvLoginError.getVisibility() == View.VISIBLE) {
            binding.tvLoginError.setVisibility(View.GONE);
        }
        // While this version still counts as first opened, consent is asked again. The request is
        // sent only if the user agrees, and the agreement is stored after sending.
        if (SpConfig.getInstance().isCurrentVersionFirstOpen("v2.4.6")) {
            PrivacyPolicyConfirmationDialog
                    .newInstance()
                    .setListener(isAgree -> {
                        binding.cbPrivacyPolicy.setChecked(isAgree);
                        if (isAgree) {
                            binding.btnLogin.setClickable(false);
                            LoginReqModel model = new LoginReqModel();
                            model.userName = binding.etUserName.getText().toString();
                            model.password = binding.etPassword.getText().toString();
                            presenter.login(model);
                            SpConfig.getInstance().setAgreePrivacyPolicy("v2.4.6", true);
                        }
                    })
                    .show(getSupportFragmentManager());
        } else {
            // Blocking clicks prevents double submission. setLoginProgress with the idle label,
            // loginFail, or the success timer makes the button clickable again.
            binding.btnLogin.setClickable(false);
            LoginReqModel model = new LoginReqModel();
            model.userName = binding.etUserName.getText().toString();
            model.password = binding.etPassword.getText().toString();
            presenter.login(model);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Login proceeds only when every requested permission was granted; any refusal shows a
            // toast and stops there.
            if (PermissionUtil.isAllGranted(grantResults)) {
                login();
            } else {
                ToastUtil.showShort("该操作需要获取权限,请在设置管理中配置权限");
            }
        }
    }

    @Override
    public void setLoginProgress(String progress) {
        // Any other text, such as an in-progress label, keeps the button locked. Only the idle
        // label unlocks it.
        if (TextUtils.equals("登录", progress)) {
            binding.btnLogin.setClickable(true);
        }
        binding.btnLogin.setText(progress);
    }

    @Override
    public void loginSuccess() {
        //登录成功埋点
        Analytics.logEventWithContext(this, "click_event_login_success");
        AnalyticsTracker.trackLogin("Login", true);
        // Stores the typed username as the device id and the password as the session key, then
        // marks the site logged in.
        SiteManager.getInstance().setDeviceId(binding.etUserName.getText().toString());
        SiteManager.getInstance().setSessionKey(binding.etPassword.getText().toString());
        SiteManager.getInstance().markLoggedIn();
        // Waits 300 ms on the main thread, then re-enables the button and opens the main screen
        // with custom transitions.
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    binding.btnLogin.setClickable(true);
                    RouteBuilder mainRoute = Router.build("/main/MainActivity");
                    mainRoute.withTransition(2130771998, 2130771997);
                    mainRoute.navigate(LoginActivity.this);
                });
        //设置用户
        Analytics.signInProfile(""+SiteManager.getInstance().getSiteInfo().userId);
    }

    @Override
    public void loginFail(String message) {
        //登录失败埋点
        Analytics.logEventWithLabel(this, "type_event_login_fail", message);
        AnalyticsTracker.trackLogin("Login", false);
        shakeAnimator.start();
        loginFailCount++;
        binding.btnLogin.setText("登录");
        binding.btnLogin.setClickable(true);
        binding.tvLoginError.setVisibility(View.VISIBLE);
        // For example, a third failure with message M shows "M(失败次数：3 / 5)".
        binding.tvLoginError.setText(message + "(失败次数：" + loginFailCount + " / 5)");
        // At exactly 5 the button is disabled and its text tells the user to reopen the screen.
        if (loginFailCount == 5) {
            binding.btnLogin.setEnabled(false);
            binding.btnLogin.setText("已锁定登录，请重新打开后重试");
        }
    }

    @Override
    public void showSiteLockedDialog(boolean success, boolean needModify, String shipNumber, String message) {
        // Ensures only one site-locked dialog is on screen at a time.
        if (null != siteLockedDialog) {
            siteLockedDialog.dismiss();
        }
        siteLockedDialog = SiteLockedDialog.newInstance();
        // When success is true, a fixed closure notice is shown and message becomes the rejection
        // reason. Otherwise message itself is shown, with no reason. Confirming always returns the
        // button to its idle, clickable state.
        siteLockedDialog.setMessage(success ? "服务点被关停，服务点地址/服务点名称 不符合规范，请修改服务点信息后重新登录。" : message)
                .setRejectReason(success ? message : null)
                .setDialogTitle(shipNumber)
                .setConfirmListener(v -> {
                    setLoginProgress("登录");
                });
        // Only the success case gets a cancel action, which opens the personal details page with
        // mandatory modification and the needModify flag.
        if (success) {
            siteLockedDialog.setCancelListener(v -> {
                RouteBuilder personRoute = Router.build("/my/person/PersonalDetailActivity");
                personRoute.withBoolean("isMustModify", true);
                personRoute.withBoolean("needModifyConfirm", needModify);
                personRoute.navigate();
                setLoginProgress("登录");
                siteLockedDialog.dismiss();
            });
        }
        siteLockedDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Rejects empty input and input containing an ordinary space, each with a toast and focus on
     * the field. Tabs and other whitespace pass.
     */
    private boolean validateUsername(CharSequence username) {
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShort("请输入用户名");
            binding.etUserName.requestFocus();
            return false;
        }
        if (username.toString().contains(" ")) {
            ToastUtil.showShort("用户名错误，不能含有空格");
            binding.etUserName.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Same rules as validateUsername, applied to the password field.
     */
    private boolean validatePassword(CharSequence password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入密码");
            binding.etPassword.requestFocus();
            return false;
        }
        if (password.toString().contains(" ")) {
            ToastUtil.showShort("密码错误，不能含有空格");
            binding.etPassword.requestFocus();
            return false;
        }
        return true;
    }

}
