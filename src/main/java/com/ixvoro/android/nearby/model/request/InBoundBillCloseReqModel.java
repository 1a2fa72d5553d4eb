/*
 * Holds only the instorageCode string of the order being closed.
 */
package com.ixvoro.android.nearby.model.request;

// 关闭入库单请求实体
public class InBoundBillCloseReqModel {
    public String instorageCode;
}
