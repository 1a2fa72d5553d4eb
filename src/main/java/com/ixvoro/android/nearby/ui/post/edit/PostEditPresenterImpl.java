/*
 * Runs the edit screen's two server calls through the inherited api object and reports to the view
 * held by ViewProxyPresenter. Each call shows a loading dialog on the view's context and dismisses
 * it in both outcomes before reporting back.
 */
package com.ixvoro.android.nearby.ui.post.edit;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class PostEditPresenterImpl extends ViewProxyPresenter<PostEditView> implements PostEditPresenter {
    public PostEditPresenterImpl(PostEditView view) {
        super(view);
    }

    /**
     * Errors toast the server message and report failure so the view can clear its loading flag;
     * success hands the province list to the view unchanged.
     */
    public void loadServiceSites() {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listProvinces(new NearbyApi2.Callback2<List<ProCityAreaModel>>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
                getView().syncServiceSiteAddressFail();
            }

            @Override
            public void onSuccess(List<ProCityAreaModel> result) {
                LoadingDialog.dismiss();
                getView().syncServiceSiteAddressSuccess(result);
            }
        });
    }

    /**
     * Only success reaches the view, which then closes; on error the message is toasted and the
     * screen stays open for another try.
     */
    public void submitOrder(ListMailOrdersResModel.MailOrderVo order) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.modifyMailOrder(order, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(Object result) {
                LoadingDialog.dismiss();
                getView().onResult();
            }
        });
    }
}
