package com.ixvoro.android.nearby.model.request;

/**
 * Detail of a batch reminder: the channel and the SMS template.
 */
public class BatchExpediteReqModel {
    public String sendWay;
    public Long smsTemplateId;
}
