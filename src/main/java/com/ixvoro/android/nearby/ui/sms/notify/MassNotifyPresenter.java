/*
 * Runs the two network calls for the batch notice screen: fetching the per-range counts and
 * sending a notice. Each call first shows a loading dialog on the view's context and dismisses it
 * in both the success and the error callback. Errors are shown as a toast of the server's message.
 */
package com.ixvoro.android.nearby.ui.sms.notify;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.BatchNoticeReqModel;
import com.ixvoro.android.nearby.model.response.BatchNoticeNumResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class MassNotifyPresenter extends ViewProxyPresenter<MassNotifyView> implements MassNotifyPresenterContract {

    public MassNotifyPresenter(MassNotifyView massNotifyView) {
        super(massNotifyView);
    }

    public void loadQueryInfo() {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getBatchNoticeNum(new NearbyApi2.Callback2<BatchNoticeNumResModel>() {
            @Override
            public void onSuccess(BatchNoticeNumResModel data) {
                // The view is updated before the loading dialog is dismissed, so the counts are
                // already on screen when it closes.
                getView().setQueryInfo(data);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorNo, String errorInfo) {
                ToastUtil.showShort(errorInfo);
                LoadingDialog.dismiss();
            }
        });
    }

    public void sendNotice(BatchNoticeReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.batchNotice(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.dismiss();
                ToastUtil.showShort("发送成功");
            }

            @Override
            public void onError2(String errorNo, String errorInfo) {
                ToastUtil.showShort(errorInfo);
                LoadingDialog.dismiss();
            }
        });
    }
}
