/*
 * SMS notification request carrying only a type code.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 发送短信通知模型
 */
public class SendDelayReqModel {
    public String typeCode;

    public SendDelayReqModel(String typeCode) {
        this.typeCode = typeCode;
    }
}
