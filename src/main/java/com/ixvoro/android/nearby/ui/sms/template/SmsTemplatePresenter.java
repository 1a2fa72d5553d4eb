/*
 * Loads the code-info entries of one type for the SMS settings screen, on top of the config saving
 * inherited from SettingPresenter. loadTemplates shows a loading dialog and fetches the entries by
 * type. On success it passes the list to setViewResult; on failure it shows the server message as
 * a toast.
 */
package com.ixvoro.android.nearby.ui.sms.template;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.setting.SettingPresenter;

import java.util.List;

public class SmsTemplatePresenter extends SettingPresenter<SmsTemplateMangerView> implements SmsTemplateSettingView {

    public SmsTemplatePresenter(SmsTemplateMangerView view) {
        super(view);
    }

    public void loadTemplates(final String type) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listCodeInfoByType(type, new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> resModels) {
                // On success the view is updated before the dialog is dismissed, the reverse of
                // the order on the error path.
                getView().setViewResult(resModels);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }
}
