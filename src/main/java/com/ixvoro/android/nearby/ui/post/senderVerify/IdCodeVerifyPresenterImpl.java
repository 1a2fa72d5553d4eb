/*
 * Sends the typed-ID request through the inherited api and relays the Boolean result to the view.
 * On error it only shows the message as a toast, and the view gets no callback.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.VerifyIdByTextReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class IdCodeVerifyPresenterImpl extends ViewProxyPresenter<IdCodeVerifyView> implements IdCodeVerifyPresenter {

    public IdCodeVerifyPresenterImpl(IdCodeVerifyView view) {
        super(view);
    }

    /**
     * Returns before the request completes; the view learns the outcome only through
     * onVerifyResult.
     */
    public void verifyIdByText(VerifyIdByTextReqModel reqModel) {

        api.verifySenderIdByText(reqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                getView().onVerifyResult(result);
            }

            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }

}
