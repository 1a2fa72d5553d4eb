package com.ixvoro.android.nearby.ui.wallet.unbind;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Intro：账户解绑
 */

public interface UnbindView extends ViewContextProvider {
    /**
     * 解除绑定失败
     *
     * @param msg msg
     */
    void unBindFail(String msg);

    /**
     * 解除绑定成功
     */
    void unBindSuccess();

}
