/*
 * Runs a site lookup for SiteSearchView: searchSite shows a loading dialog and sends the request
 * through api.listSiteInfo. On either callback it dismisses the dialog before passing the found
 * site or the error message to the view.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.GetSiteReqModel;
import com.ixvoro.android.nearby.model.response.SiteVoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class SiteSearchPresenter extends ViewProxyPresenter<SiteSearchView> implements SiteSearchPresenterContract {
    public SiteSearchPresenter(SiteSearchView view) {
        super(view);
    }

    public void searchSite(GetSiteReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "查找站点中...");
        api.listSiteInfo(model, new NearbyApi2.Callback2<SiteVoResModel>() {
            @Override
            public void onSuccess(SiteVoResModel site) {
                LoadingDialog.dismiss();
                getView().searchSuccess(site);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                // The error code is dropped; only the message reaches the view.
                getView().searchFailed(errorMsg);
            }
        });
    }
}
