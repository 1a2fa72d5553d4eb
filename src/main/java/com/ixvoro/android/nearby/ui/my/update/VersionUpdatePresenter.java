/*
 * Sends the prepared file map through the inherited api. On success it notifies the view and
 * closes the loading dialog; on failure it shows the error message and closes the dialog.
 */
package com.ixvoro.android.nearby.ui.my.update;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.io.File;
import java.util.HashMap;

public class VersionUpdatePresenter extends ViewProxyPresenter<UploadView> implements VersionUpdateContract {
    public VersionUpdatePresenter(UploadView view) {
        super(view);
    }

    /**
     * 上传文件
     */
    public void upload(HashMap<String, File> fileMap) {
        api.uploadAppLogs(fileMap, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String er) {
                ToastUtil.showShort(er);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object data) {
                // The view is told first and the dialog closed after; both callbacks close the
                // loading dialog that uploadFile opened.
                getView().onUploadFile();
                LoadingDialog.dismiss();
            }
        });
    }
}
