package com.ixvoro.android.nearby.model.request;

import java.util.List;

/**
 * One operation (operationType, e.g. "batchReminder", "batchMovestorage", "batchPickup", "batchProblem") on the waybills of operationIds, with the detail that operation needs.
 */
public class BatchHandleReqModel {
    public String operationType;
    public List<Long> operationIds;
    public BatchExpediteReqModel reminderDetail;
    public BatchMoveBoundReqModel moveStorageDetail;
    public BatchProblemOrderReqModel waybillProblemDetail;
    public boolean pickupProblem;
    public boolean pickupReject;
}
