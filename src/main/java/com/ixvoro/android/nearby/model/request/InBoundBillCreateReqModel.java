/*
 * Holds only the courier code for which a new in-storage order is created.
 */
package com.ixvoro.android.nearby.model.request;

// 创建入库单请求实体
public class InBoundBillCreateReqModel {
    public String courierCode;
}
