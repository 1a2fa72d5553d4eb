/*
 * Voice plan purchase; paymentType defaults to "PT05", and couponId may be null.
 */
package com.ixvoro.android.nearby.model.request;

public class VoicePurchaseReqModel {

    public String tradePassword;
    public String paymentType = "PT05";
    public long voicePlanId;
    public double amount;
    public int count;
    public Long couponId;
}
