/*
 * Waybill search by the last four digits of the receiver's phone.
 */
package com.ixvoro.android.nearby.model.request;

public class WaybillPhoneRequestModel {
    public String receiverPhoneSuffix;//手机号后4位
}
