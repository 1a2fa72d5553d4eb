/*
 * Bottom-anchored dialog for entering a numeric password on a custom keyboard. The keyboard feeds
 * a PasswordTextView, and the completion listener is handed on to that view. show() first checks
 * the current site: if its info says no trade password has been set, it routes to the verify-code
 * screen to set one and does not open the dialog. dismiss() clears the entered digits before
 * closing.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.util.List;

/**
 * 数字密码输入窗口
 */
public class PasswordDialog extends AlertDialog {

    private CustomKeyboardView keyboardView;
    private PasswordTextView passwordView;
    /**
     * 密码输入完成事件
     */
    private PasswordTextView.PasswordCompleteListener listener;

    //跳转目标路由
    private String route;

    private ImageView closeButton;

    /**
     * 密码输入窗口 constructor
     *
     * @param context 上下文
     */
    public PasswordDialog(@NonNull Context context, String route) {
        super(context);
        // Passed to the verify-code screen as "routeBack" when the site still has no trade
        // password.
        this.route = route;
    }

    /**
     * @function: 初始化控件
     */
    private void initViews() {

        TextView textViewMessage = findViewById(R.id.text_view_message);

        passwordView = findViewById(R.id.actv_password);
        keyboardView = findViewById(R.id.keyboard_view);

        // The listener is passed to the password view only here, during onCreate, so setListener
        // must be called before the first show() or it has no effect.
        passwordView.setListener(listener);
        closeButton = findViewById(R.id.imageView_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> dismiss());
        }
        // Connects the keyboard to the password view so that key presses fill its boxes.
        keyboardView.with(passwordView);

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        for (Keyboard.Key key: keys) {
            // Each key is made a tenth of the display height; on a display 1920 px tall every key
            // is 192 px high.
            key.height = ((WindowManager)getWindow().getWindowManager()).getDefaultDisplay().getHeight()/10;
        }
    }

    /**
     * @function: 初始化Window样式
     */
    private void initWindow() {
        Window win = getWindow();
        if (null != win) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setBackgroundDrawableResource(2131099928);
            win.setWindowAnimations(2131821253);

            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height and bottom gravity make the dialog sit as a panel along
            // the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    /**
     * @param listener 密码输入结束的回调
     * @function: 设置密码输入结束事件
     */
    public PasswordDialog setListener(PasswordTextView.PasswordCompleteListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @function: 清除所有密码输入框的内容
     */
    public void resetPassword() {
        if (null != passwordView) {
            // PasswordTextView.reset() clears the boxes after its delayTime, not at once; before
            // onCreate has run there is no view yet and nothing happens.
            passwordView.reset();
        }
    }

    /**
     * @function: 在隐藏对话框时清除所有密码显示框
     */
    @Override
    public void dismiss() {
        resetPassword();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * @function: 创建时初始化控件和窗口样式
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window style is set before the content is attached, and initViews must follow
        // setContentView, because findViewById needs the inflated layout.
        initWindow();
        setContentView(2131493070);
        initViews();
    }

    /**
     * 弹框显示, 判断是否设置支付密码
     */
    @Override
    public void show() {
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        // If no site info is loaded, the check is skipped and the dialog opens as usual.
        if(siteInfo != null) {
            if(!siteInfo.isHasTradePwd) {
                Bundle params = new Bundle();
                params.putString("VERIFY_CODE_TYPE", "setTransPwd");
                // The target route travels as "routeBack", next to the setTransPwd code type and
                // the walletInit flag, so the verify flow can go on to it afterwards.
                params.putBoolean("walletInit", true);
                params.putString("routeBack", route);
                RouteBuilder routeBuilder = Router.build("/forget/verify/InputVerifyCodeActivity");
                routeBuilder.with(params);
                routeBuilder.navigate();
                // Returning here means the dialog never opens while the trade password is missing.
                return;
            }
        }
        super.show();
    }
}
