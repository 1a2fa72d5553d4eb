/*
 * Runs the screen's three network calls, for labels, adding and editing. Each one shows a loading
 * dialog, calls the API, dismisses the dialog whatever the outcome, and then either passes the
 * result to the view or shows the error message as a toast.
 */
package com.ixvoro.android.nearby.ui.sms.add;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SmsTemplateAddReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateEditReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class SmsTemplateAddPresenter extends ViewProxyPresenter<SmsTemplateView> implements SmsTemplatePresenterContract {
    public SmsTemplateAddPresenter(SmsTemplateView view) {
        super(view);
    }

    /**
     * Fetches the labels for sendGoodsPhoneType and hands them to onLabelList.
     */
    public void loadLabels(String sendGoodsPhoneType) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listCodeInfoByTypeAndLength(sendGoodsPhoneType, new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> o) {
                LoadingDialog.dismiss();
                getView().onLabelList(o);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * On success the view's onAddResult closes the screen.
     */
    public void addTemplate(SmsTemplateAddReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.addSmsTemplate(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                getView().onAddResult();
            }
        });
    }

    /**
     * On success the view's onEditSuccess closes the screen.
     */
    public void editTemplate(SmsTemplateEditReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.editSmsTemplate(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                getView().onEditSuccess();
            }
        });
    }
}
