/*
 * Base presenter for settings screens: saveConfig sends one key and value to the server and
 * reports the outcome to the view.
 */
package com.ixvoro.android.nearby.ui.setting;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.HashMap;

public class SettingPresenter<T extends SettingView> extends
        ViewProxyPresenter<T> implements SettingPresenterInterface {

    public SettingPresenter(T view) {
        super(view);
    }

    /**
     * Wraps the single pair in a one-entry map because updateConfig takes a map; the loading
     * dialog shown here is dismissed in both callbacks.
     */
    public void saveConfig(String key, String value) {
        LoadingDialog.show(getView().getViewContext(), null);
        HashMap<String, String> configs = new HashMap<>();
        configs.put(key, value);
        api.updateConfig(configs, new NearbyApi2.Callback2<Object>() {

            @Override
            public void onSuccess(Object json) {
                LoadingDialog.dismiss();
                getView().onResult(true, key, value);
            }

            @Override
            public void onError2(String errCode, String errText) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errText);
                // The view receives the same key and value on failure as on success, which lets it
                // roll back that one setting.
                getView().onResult(false, key, value);
            }
        });
    }
}
