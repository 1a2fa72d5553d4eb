/*
 * Holds a message type and a phone; the constructor takes messageType first, the reverse of the
 * field order.
 */
package com.ixvoro.android.nearby.model.request;

public class MergeExpediteTemplateReqModel {
    public String smsPhone;
    public String messageType;

    public MergeExpediteTemplateReqModel(String messageType, String smsPhone) {
        this.messageType = messageType;
        this.smsPhone = smsPhone;
    }
}
