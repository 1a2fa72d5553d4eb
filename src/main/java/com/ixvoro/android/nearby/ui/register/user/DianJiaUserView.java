/*
 * Callbacks the partner-store presenter uses for verification-code send and check results and for
 * loaded DianJia info, on top of NewUserView's.
 */
package com.ixvoro.android.nearby.ui.register.user;

import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;

/**
 * 店加用户 交互层
 */
public interface DianJiaUserView extends NewUserView {

    /**
     * 发送验证码回调
     */
    void onSendVerifySuccess();

    void onSendVerifyFail(String message);

    void onValidateCodeFail(String message);

    void onValidateCodeSuccess();

    void onDianJiaInfoLoaded(DianJiaInfoResModel resModel);

}
