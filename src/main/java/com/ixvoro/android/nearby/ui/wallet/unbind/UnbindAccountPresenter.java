/*
 * Sends the unbind request for UnbindAccountActivity: submitUnbind shows a loading dialog, keeps
 * the request and passes its tradePassword to the base presenter's submitEncrypted.
 * onDataEncrypted stores the string it receives as tradePassword, calls api.unbindPay and reports
 * the outcome to the view.
 */
package com.ixvoro.android.nearby.ui.wallet.unbind;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.UnbindPayReqModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

/**
 * Intro：第三方账户解绑
 */

public class UnbindAccountPresenter extends CryptoBasePresenter<UnbindView> implements UnbindPresenterContract {
    private UnbindPayReqModel unbindParam;

    public UnbindAccountPresenter(UnbindView view) {
        super(view);
    }

    @Override
    protected void showError(String msg) {
        // Errors from the base presenter must also close the loading dialog opened in
        // submitUnbind.
        super.showError(msg);
        LoadingDialog.dismiss();
    }

    @Override
    protected void onDataEncrypted(String result) {
        unbindParam.tradePassword = result;
        api.unbindPay(unbindParam, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                // A false result is reported as a failure, so the activity counts it the same way
                // as an error response.
                if (data) {
                    getView().unBindSuccess();
                } else {
                    getView().unBindFail("");
                }
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                getView().unBindFail(msg);
            }
        });
    }

    /**
     * 解除绑定
     */
    public void submitUnbind(UnbindPayReqModel param) {
        LoadingDialog.show(getView().getViewContext(), "");
        // Kept in a field because onDataEncrypted needs this request to fill in and send.
        unbindParam = param;
        submitEncrypted(param.tradePassword);
    }
}
