/*
 * Extends the local-number presenter with the DianJia account check and the survey submission, and
 * reuses its sendVerifyCode unchanged. validateCode is overridden so that the loading dialog stays
 * open after a successful check. The view then calls surveyDianJia, whose callbacks dismiss the
 * dialog. The activity drives the order: checkDianJiaAccount, then validateCode, then
 * surveyDianJia.
 */
package com.ixvoro.android.nearby.ui.setting.surveydianjia;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.DianJiaReqModel;
import com.ixvoro.android.nearby.model.request.SurveyDianJiaReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumPresenter;

public class SurveyDianJiaPresenter extends LocalTelNumPresenter<SurveyDianJiaView>
        implements SurveyDianJiaPresenterContract {

    public SurveyDianJiaPresenter(SurveyDianJiaView view) {
        super(view);
    }

    @Override
    public void validateCode(ValidateCodeReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "验证中...");
        api.validateCaptcha(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object s) {
                // No dismiss here; the dialog stays up while the view starts surveyDianJia.
                getView().checkCodeSuccess();
            }

            @Override
            public void onError2(String status, String msg) {
                LoadingDialog.dismiss();
                getView().checkCodeFailed(msg);
            }
        });
    }

    /**
     * No loading dialog is shown before this request; both outcomes call
     * checkDianJiaAccountResult.
     */
    public void checkDianJiaAccount(DianJiaReqModel reqModel) {
        api.validateDianJiaAccount(reqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // true passes an empty message, and false passes a fixed not-found message. A
                // request error also reports false, with the server's message.
                if (result) {
                    getView().checkDianJiaAccountResult(result, "");
                } else {
                    getView().checkDianJiaAccountResult(result, "店加账户不存在");
                }
            }

            @Override
            public void onError2(String status, String msg) {
                LoadingDialog.dismiss();
                getView().checkDianJiaAccountResult(false, msg);
            }
        });
    }

    public void surveyDianJia(SurveyDianJiaReqModel model) {
        // The dialog is dismissed either way. Success hands off to the view; on error the server
        // message is shown.
        api.surveyDianJia(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object s) {
                LoadingDialog.dismiss();
                getView().surveyDianJiaSuccess();
            }

            @Override
            public void onError2(String status, String msg) {
                LoadingDialog.dismiss();
                getView().surveyDianJiaFailed(msg);
            }
        });
    }
}
