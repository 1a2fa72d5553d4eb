/*
 * Adapts an SMS record to the SmsSender.SmsMessage interface. Each getter returns one field: getId
 * returns billId, getContent returns smsContent, getPhoneNumber returns phone and getMessageType
 * returns messageType.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.helper.SmsSender;

public class PhoneSmsDtoResModel implements SmsSender.SmsMessage {

    public long billId;

    public String phone;

    public String smsContent;

    public String messageType;

    public PhoneSmsDtoResModel(long billId, String phone, String smsContent, String messageType) {
        this.billId = billId;
        this.phone = phone;
        this.smsContent = smsContent;
        this.messageType = messageType;
    }

    /**
     * With this constructor billId stays 0 and the strings stay null until they are assigned.
     */
    public PhoneSmsDtoResModel(){}


    @Override
    public String getContent() {
        return smsContent;
    }

    @Override
    public long getId() {
        return billId;
    }

    @Override
    public String getMessageType() {
        return messageType;
    }

    @Override
    public String getPhoneNumber() {
        return phone;
    }
}
