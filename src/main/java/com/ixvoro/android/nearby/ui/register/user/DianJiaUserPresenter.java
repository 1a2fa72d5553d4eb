/*
 * Sends verification codes, checks them, and looks up DianJia user info for the partner-store
 * form. Each method makes one API call whose callback reports straight back to a DianJiaUserView.
 * The view type parameter, the api field and the teardown come from NewUserPresenter, so the area
 * and service type queries are available here too. No state is kept between calls.
 */
package com.ixvoro.android.nearby.ui.register.user;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.DianJiaReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;

public class DianJiaUserPresenter extends NewUserPresenter<DianJiaUserView> implements DianJiaPresenter {


    public DianJiaUserPresenter(DianJiaUserView view) {
        super(view);
    }

    public void sendVerifyCode(SendVerifyReqModel requestModel) {
        api.sendCaptcha(requestModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String msg) {
                getView().onSendVerifyFail(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                getView().onSendVerifySuccess();
            }
        });
    }

    public void validateCode(ValidateCodeReqModel requestModel) {
        api.validateCaptcha(requestModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String msg) {
                getView().onValidateCodeFail(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                getView().onValidateCodeSuccess();
            }
        });
    }

    public void queryDianJiaInfo(DianJiaReqModel requestModel) {
        api.getDianJiaUserInfo(requestModel, new NearbyApi2.Callback2<DianJiaInfoResModel>() {
            @Override
            public void onSuccess(DianJiaInfoResModel data) {
                getView().onDianJiaInfoLoaded(data);
            }

            @Override
            public void onError2(String code, String msg) {
                // A failure here is reported through onValidateCodeFail, the same view callback
                // validateCode uses, so the callback alone does not tell the two failures apart.
                getView().onValidateCodeFail(msg);
            }
        });
    }
}
