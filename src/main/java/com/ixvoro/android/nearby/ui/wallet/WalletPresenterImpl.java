/*
 * Runs the wallet network calls through the inherited api and reports each outcome to the
 * WalletView or the EventBus. Wallet info goes to showWalletInfo or showError, and the fee rate
 * goes to openWithdraw. A successful Weixin bind posts AccountBindEvent, which makes
 * WalletFragment reload.
 */
package com.ixvoro.android.nearby.ui.wallet;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.BindPayReqModel;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.response.BindVoResModel;
import com.ixvoro.android.nearby.model.response.GetWalletInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class WalletPresenterImpl extends ViewProxyPresenter<WalletView> implements WalletPresenter {
    public WalletPresenterImpl(WalletView view) {
        super(view);
    }

    /**
     * Binds Weixin with an auth code; an error only shows a toast, so no reload follows.
     */
    public void bindPay(String code) {
        api.bindWeiXin(new BindPayReqModel(code),
                new NearbyApi2.Callback2<BindVoResModel>() {
                    @Override
                    public void onSuccess(BindVoResModel result) {
                        ToastUtil.showShort("绑定成功");
                        EventBus.getInstance().post(new WalletFragment.AccountBindEvent("微信"));
                    }

                    @Override
                    public void onError2(String errorCode, String errorMsg) {
                        ToastUtil.showShort(errorMsg);
                    }
                });
    }

    public void fetchWithdrawRate() {
        // The dialog is shown before the request and dismissed in both callbacks.
        LoadingDialog.show(getView().getViewContext(), "获取数据中");
        // The config key withdrawFeeRate selects the fee rate, which arrives as a string and is
        // handed unchanged to openWithdraw.
        api.getConfig(new GetRateReqModel("withdrawFeeRate"), new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String rate) {
                LoadingDialog.dismiss();
                getView().openWithdraw(rate);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                LoadingDialog.dismiss();
            }
        });
    }

    public void loadWalletInfo() {
        // Both outcomes go to the view, and its handlers also stop the refresh spinner.
        api.getWalletInfo(new NearbyApi2.Callback2<GetWalletInfoResModel>() {
            @Override
            public void onSuccess(GetWalletInfoResModel resModel) {
                getView().showWalletInfo(resModel);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                getView().showError(errorMsg);
            }
        });
    }
}
