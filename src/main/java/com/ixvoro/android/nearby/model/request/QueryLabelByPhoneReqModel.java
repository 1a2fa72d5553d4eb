/*
 * Asks for labels by one receiver phone.
 */
package com.ixvoro.android.nearby.model.request;

public class QueryLabelByPhoneReqModel {

    public String receiverPhone;
}
