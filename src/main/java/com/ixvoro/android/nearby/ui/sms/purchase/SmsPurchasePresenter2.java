/*
 * Drives a purchase screen. It loads the package list and the wallet balance through the api, and
 * runs SMS or voice purchases in two steps. purchaseSms or purchaseVoice records the pending type
 * and request, then passes the typed trade password to submitEncrypted from the base presenter.
 * When that base class calls onDataEncrypted, the stored request gets the processed password and
 * is sent to paySms or payVoice. Every api callback here dismisses the loading dialog before it
 * updates the view.
 */
package com.ixvoro.android.nearby.ui.sms.purchase;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SmsPurchaseReqModel;
import com.ixvoro.android.nearby.model.request.VoicePurchaseReqModel;
import com.ixvoro.android.nearby.model.response.GetWalletInfoResModel;
import com.ixvoro.android.nearby.model.response.GoodsMngVoResModel;
import com.ixvoro.android.nearby.model.response.SmsPurchaseResModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

import java.util.List;

/**
 * Handles SMS and voice package purchases. Each purchase is kept as pending state until
 * submitEncrypted calls back onDataEncrypted with the processed password.
 */
public class SmsPurchasePresenter2 extends CryptoBasePresenter<SmsPurchaseView> implements SmsPurchasePresenter {
    /**
     * Set to "sms" or "voice" by the purchase methods, and compared in onDataEncrypted to pick
     * which stored request to send. It stays null until the first purchase, and while it is null
     * neither branch sends anything.
     */
    private String purchaseType;
    private SmsPurchaseReqModel smsRequest;
    private VoicePurchaseReqModel voiceRequest;

    public SmsPurchasePresenter2(SmsPurchaseView view) {
        super(view);
    }

    @Override
    public void loadPackages(String channelCode) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listGoodsMng(channelCode, new NearbyApi2.Callback2<List<GoodsMngVoResModel>>() {
            @Override
            public void onSuccess(List<GoodsMngVoResModel> resModels) {
                LoadingDialog.dismiss();
                getView().setPackages(resModels);
            }

            @Override
            public void onError2(String code, String msg) {
                // On failure only the dialog is closed: the view gets no packages and no message
                // is shown.
                LoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void showError(String msg) {
        // Closes any open loading dialog before the base class shows the message, since both
        // purchase methods open one before calling submitEncrypted.
        LoadingDialog.dismiss();
        super.showError(msg);
    }

    @Override
    protected void onDataEncrypted(String pwd) {
        // One callback serves both purchase types, because paySms and payVoice both report an
        // SmsPurchaseResModel. On failure the server's code and message are passed to the view.
        NearbyApi2.Callback2<SmsPurchaseResModel> callback2 = new NearbyApi2.Callback2<SmsPurchaseResModel>() {
            @Override
            public void onSuccess(SmsPurchaseResModel resModel) {
                LoadingDialog.dismiss();
                getView().setPurchaseResult(resModel);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                getView().setPurchaseError(code, msg);
            }
        };

        // Submit the pending purchase of the current type with the processed password
        if ("sms".equals(purchaseType)) {
            smsRequest.tradePassword = pwd;
            api.paySms(smsRequest, callback2);
        }

        // This is a separate if rather than an else-if, but the two string checks exclude each
        // other, so each call sends at most one request.
        if ("voice".equals(purchaseType)) {
            voiceRequest.tradePassword = pwd;
            api.payVoice(voiceRequest, callback2);
        }
    }

    @Override
    public void loadBalance() {
        LoadingDialog.show(getView().getViewContext(), "正在获取钱包余额");
        api.getWalletInfo(new NearbyApi2.Callback2<GetWalletInfoResModel>() {
            @Override
            public void onSuccess(GetWalletInfoResModel resModel) {
                LoadingDialog.dismiss();
                // Only the numbers field of the wallet info reaches the view.
                getView().setBalance(resModel.numbers);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void purchaseSms(SmsPurchaseReqModel req) {
        LoadingDialog.show(getView().getViewContext(), "正在购买短信");
        // Type and request must be stored before submitEncrypted, because onDataEncrypted reads them
        // to choose what to send. Starting another purchase before that callback replaces the
        // pending type.
        purchaseType = "sms";
        smsRequest = req;
        submitEncrypted(req.tradePassword);
    }

    @Override
    public void purchaseVoice(VoicePurchaseReqModel req) {
        LoadingDialog.show(getView().getViewContext(), "正在购买语音");
        // Uses the same order as purchaseSms. An sms request stored by an earlier purchase stays
        // in its field but is ignored, because the type now says voice.
        purchaseType = "voice";
        voiceRequest = req;
        submitEncrypted(req.tradePassword);
    }

}
