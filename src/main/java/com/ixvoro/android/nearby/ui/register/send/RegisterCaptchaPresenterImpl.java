/*
 * Presenter that runs the network steps of the registration code screen and reports each outcome
 * to its RegisterCaptchaView. Sending a code is a single request whose result goes to sendSuccess
 * or sendFail. Verifying is a chain: verifyCode shows a loading dialog, and checkMobileExists
 * stops with isExist when the number is already registered. Otherwise queryDianJiaInfo looks the
 * number up, and validateCode checks the code and ends in checkSuccess with the lookup result. The
 * loading dialog opened by verifyCode stays up across the chain, and whichever step ends the
 * chain, by success or error, dismisses it.
 */
package com.ixvoro.android.nearby.ui.register.send;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.DianJiaReqModel;
import com.ixvoro.android.nearby.model.request.IsMobileExistReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

@Deprecated
public class RegisterCaptchaPresenterImpl extends ViewProxyPresenter<RegisterCaptchaView> implements RegisterCaptchaPresenter {
    public RegisterCaptchaPresenterImpl(RegisterCaptchaView view) {
        super(view);
    }

    /**
     * A true result stops the chain, and the view shows its already-registered dialog. On false,
     * the same number becomes the account for the lookup step, with code and type carried along
     * for validation.
     */
    public void checkMobileExists(final String phoneNumber, String code,String type)
    {
        api.isMobileExist(new IsMobileExistReqModel(phoneNumber), new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if(bool)
                {
                    LoadingDialog.dismiss();
                    getView().isExist();
                }
                else
                    {
                        DianJiaReqModel reqModel = new DianJiaReqModel();
                        reqModel.dianjiaAccount = phoneNumber;
                        queryDianJiaInfo(reqModel,code,type);
                    }
            }

            // Shows the server message and closes the loading dialog opened by verifyCode. Nothing
            // is reported to the view, so the confirm button stays as it was.
            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }


    /**
     * Entry point for the confirm button. Its parameter order differs from checkMobileExists,
     * which takes the phone number first.
     */
    public void verifyCode(String code,String type,String phoneNumber)
    {
        LoadingDialog.show(getView().getViewContext(),"正在验证");
        checkMobileExists(phoneNumber,code,type);

    }

    /**
     * Opens its own loading dialog and closes it in both callbacks before notifying the view.
     */
    public void sendVerifyCode(String mobile,String type)
    {
        LoadingDialog.show(getView().getViewContext(), "正在请求验证码.");
        api.sendCaptcha(new SendVerifyReqModel(mobile, type), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
                getView().sendFail(message);
            }

            @Override
            public void onSuccess(Object value) {

                LoadingDialog.dismiss();
                getView().sendSuccess();
            }
        });
    }

    /**
     * Final step of the verify chain. The server check uses only the code and the type, while data
     * passes unchanged to checkSuccess and may be null.
     */
    public void validateCode(String code, String type, DianJiaInfoResModel data) {

        api.validateCaptcha(new ValidateCodeReqModel(code,type), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(Object value) {
                LoadingDialog.dismiss();
                getView().checkSuccess(data);
            }
        });

    }

    /**
     * A successful lookup, including one that returns a null record, always moves on to code
     * validation. Only a request error ends the chain here, with a toast and the loading dialog
     * dismissed.
     */
    public void queryDianJiaInfo(DianJiaReqModel reqModel, String code, String type) {

        api.getDianJiaUserInfo(reqModel, new NearbyApi2.Callback2<DianJiaInfoResModel>() {
            @Override
            public void onSuccess(DianJiaInfoResModel value) {

                validateCode(code,type,value);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }


}
