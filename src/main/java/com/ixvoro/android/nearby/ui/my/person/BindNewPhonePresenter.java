/*
 * Sends a verification code to a new mobile, then binds that mobile using the code, reporting each
 * step to BindNewPhoneView through the api inherited from ViewProxyPresenter.
 */
package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ModifyPhoneReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * Second step of changing the bound mobile: a code goes to the new number, and the number is bound
 * with that code.
 */
public class BindNewPhonePresenter extends ViewProxyPresenter<BindNewPhoneView> {

    public BindNewPhonePresenter(BindNewPhoneView view) {
        super(view);
    }

    /**
     * type is passed on to the request unchanged. On failure the server's message is toasted and
     * the view is also told through sendFail.
     */
    public void sendVerifyCode(String mobile, String type) {
        api.sendCaptcha(new SendVerifyReqModel(mobile, type), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().sendSuccess();
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                getView().sendFail();
            }
        });
    }

    public void modifyPhone(String mobile, String smsCode) {
        // The loading dialog opens before the request and is dismissed on both outcomes.
        LoadingDialog.show(getView().getViewContext(), "正在提交");
        api.updateMobile(new ModifyPhoneReqModel(mobile, smsCode), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                // The number captured from the call is passed back so the view knows which mobile
                // is now bound.
                getView().submitSuccess(mobile);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                // A failure only shows a toast; the view gets no callback and keeps its state.
                ToastUtil.showShort(errorMsg);
            }
        });
    }
}
