/*
 * Makes the authorization screen's two network calls through api and reports back to
 * ApplyAccreditView. sendVerifyCode requests an SMS code with no loading dialog. applyAccredit
 * wraps the authorization request in a LoadingDialog that both callbacks dismiss before notifying
 * the view.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.ApplyAccreditReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ApplyAccreditPresenter extends ViewProxyPresenter<ApplyAccreditView> implements ApplyAccreditPresenterContract {
    public ApplyAccreditPresenter(ApplyAccreditView view) {
        super(view);
    }

    public void sendVerifyCode(SendVerifyReqModel model) {
        // The response body is ignored; any success callback counts as a sent message.
        api.sendCaptcha(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String errorMsg) {
                getView().sendFailed(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                getView().sendSuccess();
            }
        });
    }

    public void applyAccredit(ApplyAccreditReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.applyDispAuthorization(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoadingDialog.dismiss();
                // Null and false both fall to applyFailed with an empty message, so the activity's
                // toast then shows only its prefix.
                if (aBoolean != null && aBoolean) {
                    getView().applySuccess();
                } else {
                    getView().applyFailed("");
                }

            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                getView().applyFailed(errorMsg);
            }
        });
    }
}
