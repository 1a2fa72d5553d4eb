package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * First step of changing the bound mobile: a code is sent to the number the session is logged in
 * with, and checked before the new number may be bound.
 */
public class ModifyPhonePresenter extends ViewProxyPresenter<ModifyPhoneView> {

    public ModifyPhonePresenter(ModifyPhoneView view) {
        super(view);
    }

    /**
     * Sends a code to the logged-in site's own mobile.
     */
    public void requestVerifyCode() {
        api.sendCaptchaAfterLogin(new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().sendSuccess();
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                getView().sendFail(errorMsg);
            }
        });
    }

    /**
     * Checks the code of the given type; on success the view gets resModel back.
     */
    public void validateMobile(String smsCode, String type, DianJiaInfoResModel resModel) {
        LoadingDialog.show(getView().getViewContext(), "验证中...");
        api.validateCaptcha(new ValidateCodeReqModel(smsCode, type), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                getView().checkSuccess(resModel);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMsg);
            }
        });
    }
}
