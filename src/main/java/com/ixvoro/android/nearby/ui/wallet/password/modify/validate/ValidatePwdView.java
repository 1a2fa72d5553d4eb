/*
 * Results of the server password check, called by ValidatePwdPresenterImpl.
 */
package com.ixvoro.android.nearby.ui.wallet.password.modify.validate;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ValidatePwdView extends ViewContextProvider {
    void validateFail();
    void validateSuccess();
}
