/*
 * Lets the user unbind a linked payment account after entering the pay password. The password
 * view's listener stores the typed password and opens a confirm dialog. Confirming either shows a
 * lockout dialog, once five failures have been counted, or hands an UnbindPayReqModel to
 * UnbindAccountPresenter, which reports back through unBindFail or unBindSuccess. Failures raise
 * errorCount, which lives only in this instance; success posts an AccountUnbindEvent and routes to
 * the safe-setting page. The BaseView methods are delegated to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.wallet.unbind;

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
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityUnbindAccountBinding;
import com.ixvoro.android.nearby.model.request.UnbindPayReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.wallet.SafeSettingActivity.AccountUnbindEvent;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class UnbindAccountActivity extends AppCompatActivity implements BaseView, UnbindView {
    private ActivityUnbindAccountBinding binding;
    private Dialog confirmDialog, restrictDialog;
    /**
     * Counts failed unbind attempts reported by the presenter; it is held only in memory, so a new
     * instance of this screen starts again at zero.
     */
    private int errorCount;
    /**
     * Defaults to Alipay and is changed only by getActivityTitle; it feeds the confirm message,
     * the request and the success event.
     */
    private String accountType = "Alipay";
    /**
     * Last password delivered by the password view, sent with the request when the user confirms.
     */
    private String payPassword;
    private UnbindAccountPresenter presenter;

    private void setupDialogs() {
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("是否确认解绑" + (accountType.equals("Alipay") ? "" : "") + "")
                .setPositiveButton("", (dialog, which) -> {
                    dialog.dismiss();
                    binding.passwordView.reset();
                    // With errorCount at 5 or more the request is not sent and the lockout dialog
                    // appears instead; checking isShowing and isFinishing avoids showing a second
                    // copy or showing on a closing activity.
                    if (hasOutRestrict()) {
                        if (!restrictDialog.isShowing() && !isFinishing()) {
                            restrictDialog.show();
                        }
                    } else {
                        presenter.submitUnbind(new UnbindPayReqModel(accountType, payPassword));
                    }
                })
                .setNegativeButton("", (dialog, which) -> {
                    dialog.dismiss();
                    binding.passwordView.reset();
                })
                .create();
        // Both dialogs are non-cancelable, so they close only through their buttons; on the
        // confirm dialog both buttons reset the password view.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);

        restrictDialog = new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage("密码错误5次,请两小时之后再试!或者立即修改支付密码。")
                .setPositiveButton("", (dialog, which) -> {
                    // Sends the user to the code-verification screen in setTransPwd mode to change
                    // the pay password, then closes this screen.
                    RouteBuilder routeBuilder = Router.build("/forget/verify/InputVerifyCodeActivity");
                    routeBuilder.withString("VERIFY_CODE_TYPE", "setTransPwd");
                    routeBuilder.navigation();
                    finish();
                })
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .create();
        restrictDialog.setCancelable(false);
        restrictDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public String getActivityTitle() {
        // Besides returning the title, this switches accountType to Weixin when the ACCOUNT_TYPE
        // extra equals Weixin; any other or missing extra leaves the Alipay default.
        if ("Weixin".equals(getIntent().getStringExtra("ACCOUNT_TYPE"))) {
            accountType = "Weixin";
            return "";
        } else {
            return "";
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    /**
     * True from the fifth counted failure onward: errorCount 4 gives false, 5 gives true.
     */
    public boolean hasOutRestrict() {
        return errorCount >= 5;
    }

    @Override
    public void initBinding(ViewDataBinding vdb) {
        binding = (ActivityUnbindAccountBinding) vdb;
    }

    @Override
    public void initPresenter() {
        presenter = new UnbindAccountPresenter(this);
    }

    @Override
    public void initView() {
        // Dialogs are built first because the password listener below shows confirmDialog.
        setupDialogs();

        binding.tipText.setText("");

        // Connects the on-screen keyboard to the password view so key presses feed it.
        binding.keyboard.with(binding.passwordView);
        // The listener only records the password and asks for confirmation; nothing is sent until
        // the confirm dialog's positive button is pressed.
        binding.passwordView.setListener(s -> {
            payPassword = s;
            if (!confirmDialog.isShowing() && !isFinishing()) {
                confirmDialog.show();
            }
        });

        // Same route as the lockout dialog, but this screen stays open underneath.
        binding.confirmText.setOnClickListener(v -> {
            RouteBuilder routeBuilder = Router.build("/forget/verify/InputVerifyCodeActivity");
            routeBuilder.withString("VERIFY_CODE_TYPE", "setTransPwd");
            routeBuilder.navigation();
        });
    }

    @Override
    public void unBindFail(String message) {
        ToastUtil.showShort(message);
        // Every failure is counted, including a false result from the server and error responses,
        // not only wrong passwords.
        errorCount++;
    }

    @Override
    public void unBindSuccess() {
        ToastUtil.showShort("");
        // Screens subscribed to EventBus learn which account type was unbound before the
        // safe-setting page opens.
        EventBus.getInstance().post(new AccountUnbindEvent(accountType));
        Router.build("/wallet/SafeSettingActivity").navigation();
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
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_account;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void openPage(Activity activity, String url) {
        ActivityHelper.openPage(this, activity, url);
    }

    @Override
    public String resolveTitle(String s) {
        return ActivityHelper.resolveTitle(this, s);
    }

    @Override
    public void onSoftEvent(boolean open, View content) {
        ActivityHelper.onSoftEvent(this, open, content);
    }

    @Override
    public boolean saveImage(String filename, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, filename, bitmap);
    }


}
