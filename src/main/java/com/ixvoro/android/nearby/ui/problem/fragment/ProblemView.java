/*
 * Callbacks the presenter calls when a query finishes: abnormal data loaded, an abnormal query
 * failed, or couriers loaded together with the flag that was given to the query.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import com.ixvoro.android.nearby.model.response.AbnormalResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.problem.ProblemSubmitView;

import java.util.List;

public interface ProblemView extends ProblemSubmitView {
    void onAbnormalLoaded(AbnormalResModel response);
    void onQueryFailed();
    void onCouriersLoaded(List<Q9CourierResModel> couriers, boolean mayNeedsCustomer);
}
