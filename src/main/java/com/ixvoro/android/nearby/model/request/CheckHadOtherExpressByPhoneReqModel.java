/*
 * Carries only a receiver phone number as the request's content.
 */
package com.ixvoro.android.nearby.model.request;

public class CheckHadOtherExpressByPhoneReqModel {
    public String receiverPhone;
}
