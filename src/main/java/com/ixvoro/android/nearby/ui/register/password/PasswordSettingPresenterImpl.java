/*
 * Submits registration in two stages. submitPassword shows a loading dialog, keeps the request and
 * passes the plain password to the base class's encryption. onDataEncrypted then puts the
 * encrypted text into the request and calls registerServiceSite. Both API callbacks dismiss the
 * dialog, and showError is overridden to dismiss it as well.
 */
package com.ixvoro.android.nearby.ui.register.password;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.ServiceSiteRegisterVoReqModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

public class PasswordSettingPresenterImpl extends CryptoBasePresenter<PasswordSettingView> implements PasswordSettingPresenter {

    /**
     * Carries the request from submitPassword to the encryption callback. A second submit before
     * the callback replaces it.
     */
    private ServiceSiteRegisterVoReqModel model;
    public PasswordSettingPresenterImpl(PasswordSettingView view) {
        super(view);
    }

    @Override
    protected void showError(String message) {
        super.showError(message);
        LoadingDialog.dismiss();

    }

    @Override
    protected void onDataEncrypted(String data) {
        // Overwrites the plain password the activity set, so only the encrypted value reaches the
        // API.
        model.password = data;
        api.registerServiceSite(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                LoadingDialog.dismiss();
                // Passes the server's Boolean through unchanged; the view ignores false.
                getView().submitSuccess(isSuccess);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                getView().submitFail(message);
            }
        });
    }

    @Override
    public void submitPassword(ServiceSiteRegisterVoReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "正在提交");
        this.model = model;
        super.submitEncrypted(model.password);
    }
}
