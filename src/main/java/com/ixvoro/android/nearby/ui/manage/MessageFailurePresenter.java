/*
 * Presenter for the message-failure screen. Each method makes one api call and sends its result to
 * MessageFailureListView. Every callback closes the shared LoadingDialog first. Sending an SMS
 * turns both outcomes into one BillStatusResModel, so the view handles success and failure through
 * setSMSResult. A successful send also sets the home refresh flag in SpConfig.
 */
package com.ixvoro.android.nearby.ui.manage;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.MessgaeFailureReqModel;
import com.ixvoro.android.nearby.model.request.MsgFailureSmsReqModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.MessageFailureResModel;
import com.ixvoro.android.nearby.model.response.PhoneSmsDtoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class MessageFailurePresenter extends ViewProxyPresenter<MessageFailureListView> implements MessageFailureView {

    public MessageFailurePresenter(MessageFailureListView view) {
        super(view);
    }

    /**
     * The list is passed on as received, including null; on error only a toast is shown.
     */
    public void getPhoneSmsList(String merchantPhone) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getPhoneSmsList(merchantPhone, new NearbyApi2.Callback2<List<PhoneSmsDtoResModel>>() {
            @Override
            public void onSuccess(List<PhoneSmsDtoResModel> response) {
                LoadingDialog.dismiss();
                getView().showPhoneSmsList(response);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Unlike the other calls here, this method does not show the loading dialog, though its
     * callbacks close it. A null response, or null rows, reaches no view method.
     */
    public void loadMessageFailure(MessgaeFailureReqModel request) {
        api.getMessageFailureList(request, new NearbyApi2.Callback2<MessageFailureResModel>() {
            @Override
            public void onSuccess(MessageFailureResModel response) {
                LoadingDialog.dismiss();
                if (response != null && response.rows != null) {
                    getView().showMessageFailure(response);
                }
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                getView().setGoodsListError(message);
            }
        });
    }

    /**
     * Success has no payload to read, so it builds a result with resultCode 1 and leaves
     * resultDesc unset. Only success marks the home screen for refresh.
     */
    public void sendMessageFailureSms(MsgFailureSmsReqModel request) {
        LoadingDialog.show(getView().getViewContext(), "正在发送信息");
        api.sendFailureSms(request, new NearbyApi2.Callback2<Object>() {

            @Override
            public void onSuccess(Object response) {
                LoadingDialog.dismiss();
                BillStatusResModel result = new BillStatusResModel();
                result.resultCode = 1;
                getView().setSMSResult(result);
                SpConfig.getInstance().setRefreshHome(true);
            }

            @Override
            public void onError2(String code, String resultDesc) {
                LoadingDialog.dismiss();
                BillStatusResModel result = new BillStatusResModel();
                // A null or empty code maps to 0; any other code is parsed as a decimal int, so
                // "1002" gives 1002. The server description is passed through in resultDesc.
                result.resultCode = TextUtils.isEmpty(code) ? 0 : Integer.valueOf(code);
                result.resultDesc = resultDesc;
                getView().setSMSResult(result);

            }
        });
    }
}
