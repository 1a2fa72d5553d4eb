/*
 * Declares the problem screen's two lookups: abnormal details for a request, and couriers with a
 * flag that is carried back to the view.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import com.ixvoro.android.nearby.model.request.AbnormalReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.ui.problem.SubmitPresenter;

public interface ProblemPresenter extends SubmitPresenter {
    void queryAbnormal(AbnormalReqModel abnormalReqModel);
    void queryCourier(Q9CourierReqModel reqModel, boolean mayNeedsCustomer);
}
