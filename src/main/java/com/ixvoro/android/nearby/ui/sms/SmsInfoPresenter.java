/*
 * Fetches the SMS info screen data in two chained requests: basic info first, then the daily
 * count, but only once basic info has succeeded. Each result is handed to the view. The loading
 * dialog is dismissed when the daily count arrives or when either request fails. A failure also
 * shows the server message as a short toast.
 */
package com.ixvoro.android.nearby.ui.sms;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.model.response.SmsDailyCountResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class SmsInfoPresenter extends ViewProxyPresenter<SmsInfoView> implements SmsInfoPresenterContract {


    public SmsInfoPresenter(SmsInfoView view) {
        super(view);
    }

    @Override
    public void loadBasicInfo() {
        api.getWalletNoticeDetail(new NearbyApi2.Callback2<SmsBasicResModel>() {
            @Override
            public void onSuccess(SmsBasicResModel smsBasicResModel) {
                getView().setSmsBasicInfo(smsBasicResModel);

                // Started from the success callback, so a failed basic-info request never starts
                // the count request.
                loadDailyCount();
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Public, so it can also run on its own, and it dismisses the dialog whichever way it ends.
     */
    public void loadDailyCount() {


        api.getSmsDailyCount(new NearbyApi2.Callback2<SmsDailyCountResModel>() {
            @Override
            public void onSuccess(SmsDailyCountResModel smsDailyCountResModel) {
                LoadingDialog.dismiss();
                getView().setSmsDailyCount(smsDailyCountResModel);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }
}
