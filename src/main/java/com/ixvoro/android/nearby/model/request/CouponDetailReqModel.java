/*
 * Identifies a coupon by txLogisticId and couponCode; verifyManId is a Long and may be null.
 */
package com.ixvoro.android.nearby.model.request;

public class CouponDetailReqModel {
    public String txLogisticId;
    public String couponCode;
    public Long verifyManId;
}
