package com.ixvoro.android.nearby.model.response;

/**
 * 余额提现
 */
public class WithdrawResModel {

    /**
     * 提现单号
     */
    public Long tradeId;

}
