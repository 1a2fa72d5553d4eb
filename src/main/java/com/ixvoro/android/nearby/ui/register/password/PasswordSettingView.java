/*
 * Callbacks the password presenter uses to report a failure message or the registration result. It
 * also provides a context for dialogs.
 */
package com.ixvoro.android.nearby.ui.register.password;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface PasswordSettingView extends ViewContextProvider {
    void submitFail(String msg);
    void submitSuccess(boolean success);
}
