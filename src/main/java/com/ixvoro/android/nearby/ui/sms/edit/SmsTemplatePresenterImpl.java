/*
 * Runs the SMS template screen's three server calls for a SmsTemplateView: list, set default and
 * delete. Each method shows a loading dialog using the view's context, then calls the inherited
 * api. On either outcome it dismisses the dialog; on error it toasts the server message, and on
 * success it hands the result to the view. The set-default and delete requests are passed back
 * unchanged to the view, so the view knows which template was affected.
 */
package com.ixvoro.android.nearby.ui.sms.edit;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.MessageTemplateReqModel;
import com.ixvoro.android.nearby.model.request.SetDefaultTemplateReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateDelReqModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * 描述：短信模板
 */
public class SmsTemplatePresenterImpl extends ViewProxyPresenter<SmsTemplateView> implements SmsTemplatePresenter {

    public SmsTemplatePresenterImpl(com.ixvoro.android.nearby.ui.sms.edit.SmsTemplateView view) {
        super(view);
    }

    /**
     * On success the response list goes straight to setTemplateList, which replaces all rows.
     */
    public void loadTemplates(MessageTemplateReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);

        api.listMessageTemplates(model, new NearbyApi2.Callback2<List<MessageTemplateResModel>>() {
            @Override
            public void onSuccess(List<MessageTemplateResModel> response) {
                LoadingDialog.dismiss();
                getView().setTemplateList(response);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                // On failure the view is not called, so the previous list stays on screen.
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    public void setDefaultTemplate(SetDefaultTemplateReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.setDefaultTemplate(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                LoadingDialog.dismiss();
                // The view reloads on this callback; nothing from the server response is used.
                getView().onSetDefaultResult(model);
            }
        });
    }

    public void deleteTemplate(SmsTemplateDelReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.deleteSmsTemplate(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                LoadingDialog.dismiss();
                // The view removes the row matching the request's id.
                getView().onDeleteResult(model);
            }
        });
    }
}
