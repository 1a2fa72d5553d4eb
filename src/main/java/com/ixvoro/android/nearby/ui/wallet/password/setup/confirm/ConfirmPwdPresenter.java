/*
 * Shows a loading dialog, hands the plain password to the base class for encryption, and sends the
 * encrypted result to the server in onDataEncrypted. Only a true answer reports success to the
 * view. A false or null answer, or an error, shows a toast and calls setupFail. The dialog is
 * dismissed on every outcome, including errors from the base class through showError.
 */
package com.ixvoro.android.nearby.ui.wallet.password.setup.confirm;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.PayPasswordReqModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

/**
 * Saves a new pay password, RSA-encrypted with the server's public key, for both the setup and the
 * change flows.
 */
public class ConfirmPwdPresenter extends CryptoBasePresenter<ConfirmPwdView> {

    public ConfirmPwdPresenter(ConfirmPwdView view) {
        super(view);
    }

    @Override
    protected void showError(String msg) {
        super.showError(msg);
        // Errors from the base class also close the dialog opened in submitPassword.
        LoadingDialog.dismiss();
    }

    public void submitPassword(String password) {
        LoadingDialog.show(getView().getViewContext(), "正在保存支付密码");
        submitEncrypted(password);
    }

    @Override
    protected void onDataEncrypted(String encryptedData) {
        api.saveTradePassword(new PayPasswordReqModel(encryptedData), new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean saved) {
                LoadingDialog.dismiss();
                // Boolean.TRUE.equals treats a null answer as a failure.
                if (Boolean.TRUE.equals(saved)) {
                    getView().setupSuccess();
                    return;
                }
                ToastUtil.showShort("支付密码保存失败");
                getView().setupFail();
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
                getView().setupFail();
            }
        });
    }
}
