/*
 * Checks the current pay password for ModifyPayPwdActivity. verifyPassword shows a loading dialog
 * and hands the plain password to submitEncrypted from the base class, and onDataEncrypted sends
 * the encrypted form to the server. onSuccess, onError2 and showError each dismiss that dialog.
 */
package com.ixvoro.android.nearby.ui.wallet.password.modify.validate;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.PayPasswordReqModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

public class ValidatePwdPresenterImpl extends CryptoBasePresenter<ValidatePwdView> implements ValidatePwdPresenter {
    public ValidatePwdPresenterImpl(ValidatePwdView pwdView) {
        super(pwdView);
    }

    @Override
    protected void showError(String msg) {
        super.showError(msg);
        LoadingDialog.dismiss();
    }

    // Checks the encrypted password with the server
    @Override
    protected void onDataEncrypted(String encrypted) {
        api.checkTradePassword(new PayPasswordReqModel(encrypted), new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean checked) {
                LoadingDialog.dismiss();
                // Only an explicit false result counts as a wrong entry through validateFail.
                if (checked) {
                   getView().validateSuccess();
                    return;
                }
                ToastUtil.showShort("输入密码有误");
                getView().validateFail();
            }

            @Override
            public void onError2(String code, String message) {
                // A server error shows its message but does not call validateFail, so it does not
                // add to the five-try count.
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    public void verifyPassword(String password) {
        LoadingDialog.show(getView().getViewContext(), "正在验证支付密码");
        submitEncrypted(password);
    }
}
