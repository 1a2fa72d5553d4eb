/*
 * Carries the verification code, verifier id and order number for one coupon check.
 */
package com.ixvoro.android.nearby.model.request;

public class CouponVerifyReqModel {

    public String couponCode;//核销码
    public Long   verifyManId;//核销人Id
    public String txLogisticId;//核销单号
}
