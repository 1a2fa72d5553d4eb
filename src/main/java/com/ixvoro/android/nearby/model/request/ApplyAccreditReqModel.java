/*
 * Authorisation request: courier code and mobile, plus the SMS verification code.
 */
package com.ixvoro.android.nearby.model.request;

public class ApplyAccreditReqModel {
    public String courierCode;
    public String courierMobile;
    public String smsCode;
}
