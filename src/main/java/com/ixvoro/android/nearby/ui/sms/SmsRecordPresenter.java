package com.ixvoro.android.nearby.ui.sms;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SmsRecordListReqModel;
import com.ixvoro.android.nearby.model.response.SmsRecordListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class SmsRecordPresenter extends ViewProxyPresenter<SmsRecordViewContract> implements SmsRecordPresenterContract {

    public SmsRecordPresenter(SmsRecordViewContract view) {
        super(view);
    }

    /**
     * Shows a blocking loading dialog, then fetches records. The dialog is dismissed on both
     * success and error. An error toasts the message and leaves the list as it was.
     */
    public void loadSentRecords(SmsRecordListReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listSmsRecords(reqModel, new NearbyApi2.Callback2<SmsRecordListResModel>() {
            @Override
            public void onSuccess(final SmsRecordListResModel smsRecordListResModel) {
                LoadingDialog.dismiss();
                getView().setSentRecordList(smsRecordListResModel);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
                getView().setSentRecordListError();
            }
        });
    }

}
