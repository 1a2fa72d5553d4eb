package com.ixvoro.android.nearby.ui.wallet.withdraw;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Intro：提现
 */

public interface WithDrawView extends ViewContextProvider {
    /**
     * 提现失败
     *
     * @param pwdError 是否密码错误
     */
    void withDrawFail(boolean pwdError);

    /**
     * 提现成功
     *
     * @param amount 提现金额
     */
    void withDrawSuccess(double amount);
}
