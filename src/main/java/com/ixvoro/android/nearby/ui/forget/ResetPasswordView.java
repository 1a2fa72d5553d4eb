/*
 * Callbacks the reset presenter uses to report a submission's result, plus the view context.
 */
package com.ixvoro.android.nearby.ui.forget;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ResetPasswordView extends ViewContextProvider {
    void onSubmitSuccess();

    void onSubmitFailed();
}
