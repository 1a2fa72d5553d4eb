/*
 * Loads the problem list for the query screen. queryProblems shows a blocking loading dialog on
 * the view's context, asks the inherited api to list all problems for the request, and dismisses
 * the dialog in both outcomes. On success the response goes to the view through onLoadData. On
 * failure only the server message is shown as a short toast, and the view gets no callback.
 */
package com.ixvoro.android.nearby.ui.problem;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ProblemQueryReqModel;
import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ProblemQueryPresenterImpl extends ViewProxyPresenter<ProblemQueryView> implements ProblemQueryPresenter {

    public ProblemQueryPresenterImpl(ProblemQueryView problemQueryView) {
        super(problemQueryView);
    }

    public void queryProblems(ProblemQueryReqModel request) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listAllProblems(request, new NearbyApi2.Callback2<ProblemQueryResModel>() {
            @Override
            public void onSuccess(ProblemQueryResModel queryResModel) {
                LoadingDialog.dismiss();
                getView().onLoadData(queryResModel);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }
}
