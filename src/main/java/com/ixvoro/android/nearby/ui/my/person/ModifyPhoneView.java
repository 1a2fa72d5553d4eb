package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Callbacks of ModifyPhonePresenter: the code sent to the current number, and its check.
 */
public interface ModifyPhoneView extends ViewContextProvider {

    /**
     * The current number's code was accepted; receives the model handed to validateMobile.
     */
    void checkSuccess(DianJiaInfoResModel resModel);

    void isExist();

    void sendSuccess();

    void sendFail(String msg);
}
