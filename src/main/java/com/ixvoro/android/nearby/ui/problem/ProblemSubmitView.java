/*
 * Callbacks through which ProblemSubmitPresenter returns results to the problem submit screen; the
 * context from ViewContextProvider hosts its loading dialogs. Each method answers one presenter
 * request and is called only on success, since failures reach the user as toasts.
 */
package com.ixvoro.android.nearby.ui.problem;

import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.model.response.BatchProblemItemResModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.CourierVoResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface ProblemSubmitView extends ViewContextProvider {
    void onLoadCourier(List<Q9CourierResModel> courierResModels);

    void onLoadRejectReason(List<CodeInfoResModel> codeInfoResModels);

    void onSubmitResult();

    void onBatchSubmitResult(List<BatchProblemItemResModel> results);

    void onGetLastCourier(CourierVoResModel model);

    void setExpressCompanyResult(List<ExpressCompanyEntity> expressCompanies);

}
