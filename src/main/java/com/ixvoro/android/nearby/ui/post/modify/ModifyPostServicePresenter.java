/*
 * Sends a mail-order service switch for the view it was built with. modifyPostService shows a
 * loading dialog on the view's context and hands the request to the inherited api's
 * modifyMailOrderService. Each callback dismisses the dialog first, then calls onResult on success
 * or toasts the server's message on error.
 */
package com.ixvoro.android.nearby.ui.post.modify;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ModifyPostServiceReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ModifyPostServicePresenter extends ViewProxyPresenter<ModifyPostServiceView>
        implements ModifyPostServiceContract {
    public ModifyPostServicePresenter(ModifyPostServiceView view) {
        super(view);
    }

    public void modifyPostService(ModifyPostServiceReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);

        api.modifyMailOrderService(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                getView().onResult();
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                // The error code is unused; only msg is shown.
                ToastUtil.showShort(msg);
            }
        });
    }
}
