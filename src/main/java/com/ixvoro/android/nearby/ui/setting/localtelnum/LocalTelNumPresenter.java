/*
 * Drives the two network steps of changing the local phone number: requesting an SMS code and
 * checking it. Each method shows a loading dialog on the view's context, calls the inherited api
 * field, dismisses the dialog in both callbacks and forwards the outcome to the matching view
 * method. The view type is generic, so a subclass can reuse these calls with a wider view.
 */
package com.ixvoro.android.nearby.ui.setting.localtelnum;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class LocalTelNumPresenter<T extends LocalTelNumView> extends ViewProxyPresenter<T>
        implements LocalTelNumPresenterContract {

    public LocalTelNumPresenter(T view) {
        super(view);
    }

    /**
     * The status argument of onError2 is ignored; only the message text reaches the view.
     */
    public void sendVerifyCode(SendVerifyReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "验证码发送中...");
        api.sendCaptcha(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o1) {
                LoadingDialog.dismiss();
                getView().sendSMSCodeSuccess();
            }

            @Override
            public void onError2(String status, String msg) {
                LoadingDialog.dismiss();
                getView().sendSMSCodeFailed(msg);
            }
        });
    }

    /**
     * SurveyDianJiaPresenter overrides this and leaves the dialog open on success.
     */
    public void validateCode(ValidateCodeReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "验证中...");
        api.validateCaptcha(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object s) {
                LoadingDialog.dismiss();
                getView().checkCodeSuccess();
            }

            @Override
            public void onError2(String status, String msg) {
                LoadingDialog.dismiss();
                getView().checkCodeFailed(msg);
            }
        });
    }

}
