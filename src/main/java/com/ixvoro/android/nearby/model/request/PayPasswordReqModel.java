/*
 * Carries the trade password, set only through the constructor.
 */
package com.ixvoro.android.nearby.model.request;

public class PayPasswordReqModel {

    public PayPasswordReqModel(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String tradePassword;
}
