/*
 * Loads the bill code count and the recommended site for MailOrderManagerActivity and passes each
 * result to the view.
 */
package com.ixvoro.android.nearby.ui.post.order.manager;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class MailOrderManagerPresenter extends ViewProxyPresenter<MailOrderManagerView> implements ManagerPresenter {

    public MailOrderManagerPresenter(MailOrderManagerView view) {
        super(view);
    }

    /**
     * The view is called on failure too, with null, so the activity can close its pull-to-refresh
     * header either way.
     */
    public void loadBillCount() {
        api.getMailOrderBillCodeCount(new NearbyApi2.Callback2<String>() {
            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
                LoadingDialog.dismiss();
                getView().onBillCountResult(null);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismiss();
                getView().onBillCountResult(data);
            }
        });
    }

    /**
     * On failure only a toast appears. onGetRecommendSite is not called, so the site fields keep
     * whatever they showed before.
     */
    public void loadRecommendSite() {
        api.getBelongSite(new NearbyApi2.Callback2<BelongSiteResponse>() {
            @Override
            public void onSuccess(BelongSiteResponse data) {
                getView().onGetRecommendSite(data);
            }

            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
