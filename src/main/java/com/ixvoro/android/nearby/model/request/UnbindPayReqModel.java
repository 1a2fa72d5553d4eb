/*
 * Unbinds a payment method, checked by the trade password.
 */
package com.ixvoro.android.nearby.model.request;

public class UnbindPayReqModel {
    public String type;//类型 PT02：微信支付，PT01：支付宝支付，PT06：点豆支付
    public String tradePassword;//交易密码

    /**
     * Both arguments are Strings, so swapping type and password still compiles.
     */
    public UnbindPayReqModel(String type, String tradePassword) {
        this.type = type;
        this.tradePassword = tradePassword;
    }

}
