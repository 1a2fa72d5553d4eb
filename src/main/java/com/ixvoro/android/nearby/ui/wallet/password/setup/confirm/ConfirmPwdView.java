/*
 * setupFail follows every failed or refused save; setupSuccess follows a saved password.
 */
package com.ixvoro.android.nearby.ui.wallet.password.setup.confirm;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Receives the outcome of ConfirmPwdPresenter.submitPassword.
 */
public interface ConfirmPwdView extends ViewContextProvider {

    void setupSuccess();

    void setupFail();
}
