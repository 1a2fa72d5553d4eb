/*
 * Looks up a courier by mobile number together with a courier code.
 */
package com.ixvoro.android.nearby.model.request;

public class GetOldCourierByPhoneReqModel {

    public String mobile;
    public String courierCode;
}
