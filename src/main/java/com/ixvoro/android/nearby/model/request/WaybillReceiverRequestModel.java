/*
 * Waybill search by the receiver's full phone number.
 */
package com.ixvoro.android.nearby.model.request;

public class WaybillReceiverRequestModel {
    public String receiverPhone;//电话号码
}
