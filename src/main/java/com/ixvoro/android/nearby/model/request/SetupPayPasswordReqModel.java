/*
 * Request that sets the trade password.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 设置支付密码
 */
public class SetupPayPasswordReqModel {
    public String tradePassword;//更新交易密码
}
