/*
 * Rejects one mail order, identified only by its ID.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 驿站拒绝寄件订单
 */
public class RejectMailOrderReqModel {
    public String mailOrderId;
}
