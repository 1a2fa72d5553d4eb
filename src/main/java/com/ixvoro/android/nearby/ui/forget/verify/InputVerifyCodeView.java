/*
 * Callbacks the code presenter uses: one for a passed check and two for the outcome of sending a
 * code, plus the view context.
 */
package com.ixvoro.android.nearby.ui.forget.verify;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface InputVerifyCodeView extends ViewContextProvider {

    void checkSuccess();

    void sendSuccess();

    void sendFail(String errorMessage);
}
