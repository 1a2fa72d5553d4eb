/*
 * Holds one boxed limit, which may be left null.
 */
package com.ixvoro.android.nearby.model.request;

// 入库时
public class InBoundBillReqModel {
    public Integer limit;
}
