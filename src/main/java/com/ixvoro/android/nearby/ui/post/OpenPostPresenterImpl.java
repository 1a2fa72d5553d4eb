/*
 * Presenter that fetches a recommended site and submits a mail-order opening request through the
 * inherited api, reporting results to an OpenPostView and errors as toasts.
 */
package com.ixvoro.android.nearby.ui.post;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.request.OpenMailOrderReqModel;
import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class OpenPostPresenterImpl extends ViewProxyPresenter<OpenPostView> implements OpenPostPresenter {

    public OpenPostPresenterImpl(OpenPostView view) {
        super(view);
    }

    /**
     * Runs without a loading dialog; on failure only a toast appears and the view's
     * onGetRecommendSite is never called.
     */
    public void loadRecommendSite() {
        api.getBelongSite(new NearbyApi2.Callback2<BelongSiteResponse>() {
            @Override
            public void onSuccess(BelongSiteResponse response) {
                getView().onGetRecommendSite(response);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Shows a blocking loading dialog first; each of the two callbacks dismisses it, so either
     * outcome closes it.
     */
    public void openMailOrder(OpenMailOrderReqModel model) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.openMailOrderService(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object o) {
                // Dismisses before logging the analytics event and notifying the view, so
                // onOpenResult runs with the dialog already closed.
                LoadingDialog.dismiss();
                Analytics.logEventWithContext(getView().getViewContext(), "click_event_open_mailing");
                getView().onOpenResult();
            }
        });
    }
}
