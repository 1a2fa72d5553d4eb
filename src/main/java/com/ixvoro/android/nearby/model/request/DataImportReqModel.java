/*
 * Settings for an import: q9CourierCode, shelf, area, send way, delegation, message template id
 * and delay.
 */
package com.ixvoro.android.nearby.model.request;

public class DataImportReqModel {
    public String q9CourierCode;
    public String shelfName;
    public String dispArea;
    public String sendWay;
    public String delegationId;
    public Long   smsTemplateId;
    public String delayTimeSendMsg;
}
