/*
 * Submits a new password. submitPassword opens a loading dialog and passes the text to the
 * inherited submitEncrypted, and the base presenter then calls onDataEncrypted with its result.
 * That result goes to the reset-by-mobile API through the inherited api. Each path shown, whether
 * showError, onError2 or onSuccess, closes the dialog before anything else reaches the view.
 */
package com.ixvoro.android.nearby.ui.forget;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ResetPasswordReqModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

public class ResetPasswordPresenterImpl extends CryptoBasePresenter<ResetPasswordView> implements ResetPasswordPresenter {
    public ResetPasswordPresenterImpl(ResetPasswordView view) {
        super(view);
    }

    @Override
    public void submitPassword(String string) {
        LoadingDialog.show(getView().getViewContext(), "正在提交修改");
        submitEncrypted(string);
    }

    @Override
    protected void showError(String str) {
        // Runs the base error handling first and then closes the dialog opened in submitPassword,
        // so an error reported here does not leave it on screen.
        super.showError(str);
        LoadingDialog.dismiss();
    }

    // Called by the base presenter with the processed password
    @Override
    protected void onDataEncrypted(String model) {
        // The processed string is wrapped in the request model, and the view is told whether the
        // reset failed or succeeded.
        api.resetPasswordByMobile(new ResetPasswordReqModel(model), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
                getView().onSubmitFailed();
            }

            @Override
            public void onSuccess(Object  response) {
                LoadingDialog.dismiss();
                getView().onSubmitSuccess();
            }
        });
    }
}
