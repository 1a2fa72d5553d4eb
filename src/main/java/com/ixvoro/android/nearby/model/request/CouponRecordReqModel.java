/*
 * Carries a bill code and a start and end time as boxed Long values, so either bound can be left
 * null.
 */
package com.ixvoro.android.nearby.model.request;

public class CouponRecordReqModel {

    public String billCode;
    public Long  startTime;
    public Long  endTime;
}
