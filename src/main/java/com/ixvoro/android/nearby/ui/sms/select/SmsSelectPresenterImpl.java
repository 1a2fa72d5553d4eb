/*
 * Loads message templates for the picker screen and reports them to its view. loadTemplates shows
 * a loading dialog, calls the api and dismisses the dialog in both callbacks. Successes go to
 * onGetMessageTemplateList, and failures only show the server message as a short toast.
 */
package com.ixvoro.android.nearby.ui.sms.select;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class SmsSelectPresenterImpl extends ViewProxyPresenter<SmsSelectView> implements SmsSelectPresenter {

    public SmsSelectPresenterImpl(SmsSelectView view) {
        super(view);
    }

    /**
     * Each call starts a new request. The activity calls it once at start and again on every
     * SearchKeyHolder event.
     */
    public void loadTemplates() {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listInstorageMessageTemplates(new NearbyApi2.Callback2<List<MessageTemplateResModel>>() {
            @Override
            public void onSuccess(List<MessageTemplateResModel> resModels) {
                LoadingDialog.dismiss();
                getView().onGetMessageTemplateList(resModels);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

}
