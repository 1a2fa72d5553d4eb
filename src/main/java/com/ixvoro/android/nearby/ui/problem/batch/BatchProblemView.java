/*
 * Callbacks the batch problem presenter uses to report back. Each courier load, type load and
 * submit has a success method and a failure method that carries a message. The load successes
 * receive the fetched list.
 */
package com.ixvoro.android.nearby.ui.problem.batch;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface BatchProblemView extends ViewContextProvider {

    void loadCourierFailed(String msg);

    void loadRejectReasonFailed(String msg);

    void onLoadCourier(List<Q9CourierResModel> response);

    void onLoadRejectReason(List<CodeInfoResModel> response);

    /**
     * Called only when the batch submit returns true.
     */
    void batchProblem();

    void batchProblemFailed(String msg);
}
