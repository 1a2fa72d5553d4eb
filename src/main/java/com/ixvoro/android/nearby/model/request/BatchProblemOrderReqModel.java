/*
 * Problem detail for a batch: courier, problem type code and name, and reason.
 */
package com.ixvoro.android.nearby.model.request;

public class BatchProblemOrderReqModel {
    public String courierCode;
    public String problemTypeCode;
    public String problemTypeName;
    public String reason;
}
