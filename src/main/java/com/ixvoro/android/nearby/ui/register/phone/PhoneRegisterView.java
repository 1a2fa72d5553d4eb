/*
 * Callbacks driven by the phone-registration presenter: code validated, number already registered,
 * code send failed, code sent. It also provides a context for dialogs.
 */
package com.ixvoro.android.nearby.ui.register.phone;

import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface PhoneRegisterView extends ViewContextProvider {
    void checkSuccess(ValidateCodeReqModel model);

    void isExist();

    void sendFail(String message);

    void sendSuccess();
}
