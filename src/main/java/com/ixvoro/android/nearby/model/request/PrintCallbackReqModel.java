/*
 * Print report for an order and bill with an operation time and original flag; the channel is
 * preset to ANDROID.
 */
package com.ixvoro.android.nearby.model.request;

public class PrintCallbackReqModel {
    public String mailOrderId;
    public String billCode;
    public long operationTime;
    public boolean isOriginalPrint;
    public String printChannelType = "ANDROID";
}
