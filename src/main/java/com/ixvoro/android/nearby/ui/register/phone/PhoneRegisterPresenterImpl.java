/*
 * Runs the server calls for phone registration and reports the results to the view.
 * checkMobileExist shows a loading dialog and asks whether the number is registered. A registered
 * number closes the dialog and tells the view; otherwise sendVerifyCode requests a "userRegister"
 * code while the dialog stays up. verifyCode validates the entered code and hands the request back
 * on success. Each callback dismisses the dialog, and errors are shown as toasts.
 */
package com.ixvoro.android.nearby.ui.register.phone;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.IsMobileExistReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class PhoneRegisterPresenterImpl extends ViewProxyPresenter<PhoneRegisterView> implements PhoneRegisterPresenter{
    public PhoneRegisterPresenterImpl(PhoneRegisterView view) {
        super(view);
    }

    /**
     * Reached only from checkMobileExist's not-registered branch, with the loading dialog still
     * showing. Both outcomes dismiss it.
     */
    private void sendVerifyCode(SendVerifyReqModel verifyModel){
        api.sendVerifyCode(verifyModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
                getView().sendFail(message);
            }

            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                getView().sendSuccess();
            }
        });
    }

    // Sends a verification code only if the phone number is not registered yet
    public void checkMobileExist(IsMobileExistReqModel isMobileExistReqModel) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.isMobileExist(isMobileExistReqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean isExist) {
                // The dialog is dismissed here only for a registered number. For a new number,
                // sendVerifyCode's callbacks close it.
                if (isExist) {
                    LoadingDialog.dismiss();
                    getView().isExist();
                } else {
                    SendVerifyReqModel verifyModel = new SendVerifyReqModel();
                    verifyModel.mobile = isMobileExistReqModel.mobile;
                    verifyModel.type = "userRegister";
                    sendVerifyCode(verifyModel);
                }
            }

            @Override
            public void onError2(String code, String message) {
                // A failed check only shows a toast and closes the dialog; the view is not
                // notified.
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }

    public void verifyCode(ValidateCodeReqModel model) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.validateCode(model, new NearbyApi2.Callback2<Object>() {

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(Object isSuccess) {
                LoadingDialog.dismiss();
                // Returns the same request object the view sent, so the view gets back the code,
                // type and phone it submitted.
                getView().checkSuccess(model);
            }
        });
    }
}
