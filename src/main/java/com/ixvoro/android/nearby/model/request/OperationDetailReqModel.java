/*
 * Its only field is an operation type string with a preset value.
 */
package com.ixvoro.android.nearby.model.request;

public class OperationDetailReqModel {
    // 默认都是"app"
    public String operationType = "app";
}
