/*
 * Waybill import request that sends its bill codes in a single string.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 运单信息导入请求参数
 */
public class WayBillDataImportReqModel {
    public String billCodes;//1,2,3,4
}
