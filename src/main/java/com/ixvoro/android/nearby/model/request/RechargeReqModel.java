/*
 * Recharge request whose payment type and boxed amount are set once by the constructor.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 充值
 */
public class RechargeReqModel {
    public String paymentType;
    public Double amount;

    public RechargeReqModel(String paymentType, Double amount) {
        this.paymentType = paymentType;
        this.amount = amount;
    }
}
