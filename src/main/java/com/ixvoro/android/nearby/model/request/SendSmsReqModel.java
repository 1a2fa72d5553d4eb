/*
 * Resends the SMS for one bill of one express company.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 补发短信
 */
public class SendSmsReqModel {
    public String billCode;//单号
    public String expressCompanyCode;//快递公司code
}
