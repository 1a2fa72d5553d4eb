package com.ixvoro.android.nearby.model.response;

/**
 * 闪币账户信息
 */
public class TwinkleCoinAccountResponse {
    /**
     * 账户状态正常类型对应的中文描述
     */
    public String goingToInvalid;
    /**
     * 账户状态异常时间
     */
    public long invalidTime;
    /**
     * 余额
     */
    public String numbers;
}
