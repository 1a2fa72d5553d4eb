/*
 * Connects the pending-notice screen to the backend. Each method sends a request through the
 * inherited api and reports back through the WaitToNotifyView callbacks. The list and send
 * requests show a loading dialog and dismiss it on both success and error, while the tip request
 * shows none. A failed list load is reported to the view as null so it can roll back paging. A
 * failed send or tip request only shows the error message as a toast.
 */
package com.ixvoro.android.nearby.ui.toprocess;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.ManualNoticeSearchDtoReqModel;
import com.ixvoro.android.nearby.model.request.ManualNoticeSendDtoReqModel;
import com.ixvoro.android.nearby.model.response.ManualNoticeSearchDtoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class WaitToNotifyPresenterImpl extends ViewProxyPresenter<WaitToNotifyView>
        implements WaitToNotifyPresenter {

    public WaitToNotifyPresenterImpl(WaitToNotifyView view) {
        super(view);
    }

    public void loadManualNoticeList(ManualNoticeSearchDtoReqModel request) {
        // The dialog uses the view's context, so the view must still be attached when a load
        // starts.
        LoadingDialog.show(getView().getViewContext(), null);
        api.listManualNotices(request, new NearbyApi2.Callback2<ManualNoticeSearchDtoResModel>() {
            @Override
            public void onSuccess(ManualNoticeSearchDtoResModel data) {
                // The view receives the page before the dialog closes, so the list is already
                // updated when the dialog disappears.
                getView().onManualNoticeList(data);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String message) {
                // Null tells the view the load failed, which it uses to stop the refresh header
                // and step back the page.
                getView().onManualNoticeList(null);
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }

    public void sendManualNotice(ManualNoticeSendDtoReqModel request) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.sendManualNotice(request, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getView().onSendResult(data);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String message) {
                // The view is not told about a failed send, so its list and selections stay
                // unchanged.
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }


    /**
     * No loading dialog is shown for the tip. On error only a toast appears, and the tip view
     * keeps its current state.
     */
    public void loadTip(GetRateReqModel request) {
        api.getConfig(request, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                getView().onGetTip(data);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
