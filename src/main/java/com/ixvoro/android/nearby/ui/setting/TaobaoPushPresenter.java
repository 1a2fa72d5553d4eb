/*
 * Presenter for the push settings screen, adding a batch save that sends several config keys in
 * one updateConfig call.
 */
package com.ixvoro.android.nearby.ui.setting;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;

import java.util.HashMap;

public class TaobaoPushPresenter extends
        SettingPresenter<TaobaoPushView> implements TaobaoPushPresenterInterface {

    public TaobaoPushPresenter(TaobaoPushView view) {
        super(view);
    }

    /**
     * codeOrLength is not sent with the map; it is only handed back to the view in both callbacks
     * so the view can store or restore the selected format.
     */
    public void saveBatch(final HashMap<String, String> map, final String codeOrLength) {
        api.updateConfig(map, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object json) {
                LoadingDialog.dismiss();
                getView().onResult(true, map, codeOrLength);
            }

            @Override
            public void onError2(String errCode, String errText) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errText);
                getView().onResult(false, map, codeOrLength);
            }
        });
    }
}
