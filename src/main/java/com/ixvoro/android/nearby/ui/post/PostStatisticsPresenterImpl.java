/*
 * Presenter that loads mail-order statistics and the isRealName flag through the inherited api,
 * pushing each result to a PostStatisticsView.
 */
package com.ixvoro.android.nearby.ui.post;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.MailOrderServiceSiteStatisticsResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class PostStatisticsPresenterImpl extends ViewProxyPresenter<PostStatisticsView> implements PostStatisticsPresenter {

    public PostStatisticsPresenterImpl(PostStatisticsView view) {
        super(view);
    }

    /**
     * On failure it still calls showStatistics with null, so the view must accept null and can
     * reset its display; the toast follows.
     */
    public void loadStatistics() {
        api.getMailOrderStatistics(new NearbyApi2.Callback2<MailOrderServiceSiteStatisticsResModel>() {
            @Override
            public void onSuccess(MailOrderServiceSiteStatisticsResModel model) {
                getView().showStatistics(model);
            }

            @Override
            public void onError2(String code, String message) {
                getView().showStatistics(null);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Shows a loading dialog during the isRealName request; success forwards the returned Boolean
     * to showSwitchResult, while failure leaves the view untouched and only shows a toast.
     */
    public void updateSwitch() {
        LoadingDialog.show(getView().getViewContext(),null);
        api.isRealName(new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The view is updated before the dialog closes.
                getView().showSwitchResult(aBoolean);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

}
