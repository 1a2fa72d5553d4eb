/*
 * Validates a star user against the server in two steps. validateUser shows a loading dialog,
 * keeps the request and passes its password to submitEncrypted from CryptoBasePresenter.
 * onDataEncrypted then writes the encrypted text back into the kept request and calls
 * validateTwinkleUser. Results reach the view through onVerifySuccess or showError, and every path
 * that shows the dialog also dismisses it. loadCodeInfos fetches the provider list on its own and
 * passes it to showCodeInfos.
 */
package com.ixvoro.android.nearby.ui.register.user.star;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ValidateTwinkleUserReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ValidateTwinkleUserResModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

import java.util.List;

@Deprecated
public class StarUserPresenter extends CryptoBasePresenter<StarUserView> implements StarUserPresenterContract {

    /**
     * Set by validateUser and read in onDataEncrypted; a second call before encryption finishes
     * replaces it.
     */
    private ValidateTwinkleUserReqModel pendingRequest;


    public StarUserPresenter(StarUserView view) {
        super(view);
    }


    @Override
    protected void showError(String error) {
        // Also dismisses the loading dialog, so an error raised by the base class does not leave
        // it on screen.
        super.showError(error);
        LoadingDialog.dismiss();
    }


    // Sends the pending request once its password has been encrypted
    @Override
    protected void onDataEncrypted(String encryptedData) {
        ValidateTwinkleUserReqModel request = pendingRequest;
        // Overwrites the plain password in the same object the fragment holds, so the request
        // forwarded after success carries the encrypted value.
        request.password = encryptedData;
        api.validateTwinkleUser(request, new NearbyApi2.Callback2<ValidateTwinkleUserResModel>() {
            @Override
            public void onSuccess(ValidateTwinkleUserResModel result) {
                LoadingDialog.dismiss();
                getView().onVerifySuccess(result);
            }


            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                // Joins message and code with a comma; for example message "failed" and code "500"
                // show as "failed,500".
                getView().showError(message + "," + code);
            }
        });
    }


    @Override
    public void validateUser(ValidateTwinkleUserReqModel request) {
        // Shown before encryption starts and dismissed in onSuccess, onError2 or showError.
        LoadingDialog.show(getView().getViewContext(), "正在验证星火用户");
        this.pendingRequest = request;
        submitEncrypted(request.password);
    }


    @Override
    public void loadCodeInfos() {
        api.listProviders(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> result) {
                getView().showCodeInfos(result);
            }


            @Override
            public void onError2(String code, String message) {
                // Errors here only show a toast; no loading dialog was opened for this call.
                ToastUtil.showShort(message);
            }
        });
    }
}
