/*
 * Withdrawal request whose payment type, trade password, amount and fee are all set by the
 * constructor.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 提现请求方式
 */
public class WithdrawReqModel {
    /**
     * PT01：pt01:(支付宝)
     * PT02：PT02:(微信支付)
     *PT06：PT06(点豆提现)
     */
    public String paymentType;
    public String tradePassword;//密码
    public Double amount;//金额
    public Double fee;//手续费
    /**
     * Amount and fee are boxed Doubles, so null passes through unchecked; the two String
     * parameters come first and are easy to swap.
     */
    public WithdrawReqModel(String paymentType, String tradePassword, Double amount, Double fee) {
        this.paymentType = paymentType;
        this.tradePassword = tradePassword;
        this.amount = amount;
        this.fee = fee;
    }
}
