/*
 * Makes the two network calls for the code screen, each covered by a loading dialog.
 * sendVerifyCode builds a request from the phone and the flow type and calls sendCaptcha.
 * verifyCode sends the code and the flow type to validateCaptcha. Results go back to the view
 * through sendSuccess, sendFail and checkSuccess, using the inherited api and getView.
 */
package com.ixvoro.android.nearby.ui.forget.verify;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;

public class InputVerifyCodePresenterImpl extends com.ixvoro.android.nearby.ui.base.ViewProxyPresenter<InputVerifyCodeView> implements InputVerifyCodePresenter{
    public InputVerifyCodePresenterImpl(InputVerifyCodeView view) {
        super(view);
    }

    public void sendVerifyCode(String phone, String verifyCodeType) {
        LoadingDialog.show(getView().getViewContext(), "正在请求验证码");
        SendVerifyReqModel model = new SendVerifyReqModel();
        model.type = verifyCodeType;
        model.mobile = phone;
        api.sendCaptcha(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {
                ToastUtil.showShort(errorMessage);
                LoadingDialog.dismiss();
                // The failure goes on to the view so it can enable the send link again.
                getView().sendFail(errorMessage);
            }

            @Override
            public void onSuccess( Object  response) {
                LoadingDialog.dismiss();
                // The view starts its resend countdown only after the dialog is closed.
                getView().sendSuccess();
            }
        });
    }

    public void verifyCode(String verifyCodeType, String verifyCode) {
        LoadingDialog.show(getView().getViewContext(), "正在验证");
        api.validateCaptcha(new ValidateCodeReqModel(verifyCode, verifyCodeType), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {
                // A failed check only closes the dialog and shows the server message; the view is
                // not called, and the screen stays as it was.
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onSuccess(Object  response) {
                LoadingDialog.dismiss();
                // On success the view picks the next page from its own flow type.
                getView().checkSuccess();
            }
        });
    }
}
