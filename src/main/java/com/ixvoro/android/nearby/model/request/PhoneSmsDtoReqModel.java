/*
 * Describes one SMS for a bill: message type, content and boxed status; the no-argument
 * constructor leaves all four null, and the other fills them in order.
 */
package com.ixvoro.android.nearby.model.request;

public class PhoneSmsDtoReqModel {
    public PhoneSmsDtoReqModel() {
    }

    public Long billId;
    public String messageType;
    public String smsContent;
    public Integer status;

    public PhoneSmsDtoReqModel(Long billId, String messageType, String smsContent, Integer status) {
        this.billId = billId;
        this.messageType = messageType;
        this.smsContent = smsContent;
        this.status = status;
    }
}
