/*
 * Cancels a merged pickup application for one courier code.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 合流合单申请取消揽件
 */
public class UnApplyAccreditReqModel {
    public String courierCode;
}
