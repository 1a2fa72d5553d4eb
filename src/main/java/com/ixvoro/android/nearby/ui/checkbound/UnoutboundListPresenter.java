/*
 * Loads the list of unoutbound items for a request model and reports the result to the view. A
 * loading dialog shows during the call and is dismissed in both callbacks. Unlike
 * CheckBoundPresenter, failures are not toasted here: the reason goes to the view's failure
 * callback, so the view decides how to show it.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.UnoutboundListReqModel;
import com.ixvoro.android.nearby.model.response.UnoutboundListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class UnoutboundListPresenter extends ViewProxyPresenter<UnoutboundListView> implements UnoutboundListContract {

    public UnoutboundListPresenter(UnoutboundListView view) {
        super(view);
    }

    public void loadUnoutboundList(UnoutboundListReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listUnoutbound(model, new NearbyApi2.Callback2<UnoutboundListResModel>() {
            @Override
            public void onSuccess(UnoutboundListResModel response) {
                LoadingDialog.dismiss();
                // The response is passed on as is; any null or empty handling is up to the view.
                getView().onUnoutboundListSuccess(response);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                getView().onUnoutboundListFailure(reason);
            }
        });
    }
}
