/*
 * Handles ID-card verification in two calls made by the view, one after the other.
 * uploadCredentials uploads the front photo and, only after that succeeds, the back photo, filling
 * a single VerifyIdCardReqModel that is returned through uploadSuccess. The view then passes that
 * model to verifyIdCard, whose outcome arrives as identitySuccess or identityFailed. One loading
 * dialog covers both uploads and is dismissed by whichever callback ends the chain.
 */
package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.io.File;
import java.util.Map;

/**
 * ID-card verification: uploads the photos one after the other through /image/upload, then sends
 * the name, number and the photos' addresses to be verified.
 */
public class IdentityIdCardPresenter extends ViewProxyPresenter<IdentityIdCardView> {

    public IdentityIdCardPresenter(IdentityIdCardView view) {
        super(view);
    }

    /**
     * photos holds the front side under "front" and the back under "no-front".
     */
    public void uploadCredentials(Map<String, File> photos, String name, String idNumber) {
        LoadingDialog.show(getView().getViewContext(), "正在上传");
        // Built before either upload; both callbacks capture it and fill in one photo address
        // each.
        VerifyIdCardReqModel model = new VerifyIdCardReqModel();
        model.credentialName = name;
        model.credentialNum = idNumber;
        api.uploadImage(photos.get("front"), new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String frontUrl) {
                model.credentialPhoto = frontUrl;
                // Nested in the front photo's success, so the back photo is never sent when the
                // front one fails.
                api.uploadImage(photos.get("no-front"), new NearbyApi2.Callback2<String>() {
                    @Override
                    public void onSuccess(String backUrl) {
                        model.credentialNationalEmblem = backUrl;
                        // The dialog closes only here or in one of the two error branches, so it
                        // stays up across both uploads.
                        LoadingDialog.dismiss();
                        getView().uploadSuccess(model);
                    }

                    @Override
                    public void onError2(String errorCode, String errorMsg) {
                        LoadingDialog.dismiss();
                        getView().uploadFailed(errorMsg);
                    }
                });
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                getView().uploadFailed(errorMsg);
            }
        });
    }

    public void verifyIdCard(VerifyIdCardReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "正在认证");
        api.verifyIdCard(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean passed) {
                LoadingDialog.dismiss();
                // Only an explicit false counts as a failure; true, or a null result body, goes to
                // identitySuccess.
                if (Boolean.FALSE.equals(passed)) {
                    getView().identityFailed("认证未通过");
                } else {
                    getView().identitySuccess();
                }
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                // Request errors reach the view as the server's message, unlike a refusal, which
                // shows the fixed text 认证未通过.
                getView().identityFailed(errorMsg);
            }
        });
    }
}
