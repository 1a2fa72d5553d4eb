/*
 * Requests the problem submit screen can make: lookups of couriers, problem types, the last
 * courier for a bill and stored express companies, plus submitting problems one at a time or in a
 * batch.
 */
package com.ixvoro.android.nearby.ui.problem;

import com.ixvoro.android.nearby.model.request.BatchProblemReqModel;
import com.ixvoro.android.nearby.model.request.BillProblemReqModel;
import com.ixvoro.android.nearby.model.request.GetLastCourierReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SubmitPresenter extends Destroyable {

    void loadCourier(Q9CourierReqModel requestModel);

    void loadRejectReasons();

    void submitBill(BillProblemReqModel requestModel);

    /**
     * Batch variant; results come back as one model per item.
     */
    void submitBatch(BatchProblemReqModel requestModel);

    void loadLastCourier(GetLastCourierReqModel requestModel);

    void loadExpressCompanies();
}
