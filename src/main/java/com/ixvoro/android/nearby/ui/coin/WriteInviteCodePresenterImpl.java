/*
 * Submits an invite code for binding under a loading dialog and reports the result to the view.
 * Both callbacks dismiss the dialog first. A successful but null response reports nothing, so the
 * screen stays open with no message.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.WriteInviteCodeReqModel;
import com.ixvoro.android.nearby.model.response.WriteInviteResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class WriteInviteCodePresenterImpl extends ViewProxyPresenter<WriteInviteCodeView> implements WriteInviteCodePresenter {

    public WriteInviteCodePresenterImpl(WriteInviteCodeView view) {
        super(view);
    }

    public void submitInviteCode(WriteInviteCodeReqModel req) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.bindInviteCode(req, new NearbyApi2.Callback2<WriteInviteResModel>() {
            @Override
            public void onSuccess(WriteInviteResModel resModel) {
                LoadingDialog.dismiss();
                // This guard ensures the view's setResult can read fields of the model without a
                // null check.
                if (resModel != null) {
                    getView().setResult(resModel);
                }
            }

            @Override
            public void onError2(String errCode, String errMsg) {
                LoadingDialog.dismiss();
                // Only the message is forwarded; errCode is not used.
                getView().setResultError(errMsg);
            }
        });
    }

}
