/*
 * Finds a waybill by bill code and express company code.
 */
package com.ixvoro.android.nearby.model.request;

public class QueryWaybillReqModel {
    public String billCode;//运单号
    public String expressCompanyCode;//快递公司编号
}
