/*
 * Callbacks the registration code presenter uses to report code sending, the already-registered
 * case and a passed verification.
 */
package com.ixvoro.android.nearby.ui.register.send;

import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface RegisterCaptchaView extends ViewContextProvider {
    void sendFail(String errorMessage);
    void sendSuccess();
    void checkSuccess(DianJiaInfoResModel dto);
    void isExist();
}
