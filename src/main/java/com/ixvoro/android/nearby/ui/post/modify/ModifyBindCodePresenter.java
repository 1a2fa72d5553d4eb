/*
 * Sends a bind-code change for the view it was built with. modifyBindCode shows a loading dialog
 * on the view's context and passes the request to the inherited api. In either callback it
 * dismisses the dialog first, then reports success through onModifyResult or toasts the server's
 * message.
 */
package com.ixvoro.android.nearby.ui.post.modify;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ModifyBindCodeReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * desc   : 修改编码及密钥或重新绑定SP码
 */
public class ModifyBindCodePresenter extends ViewProxyPresenter<ModifyBindCodeView>
        implements ModifyBindCodeContract {
    public ModifyBindCodePresenter(ModifyBindCodeView view) {
        super(view);
    }

    public void modifyBindCode(ModifyBindCodeReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);

        api.modifyBindCode(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                getView().onModifyResult();
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                // The error code is unused; only msg reaches the user.
                ToastUtil.showShort(msg);
            }
        });
    }
}
