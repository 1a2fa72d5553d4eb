/*
 * Sends one coupon verification request under the LoadingDialog and reports each reply to the
 * CouponView through a single setVerifyCouponResult call.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.coupon;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class CouponVerifyPresenter extends ViewProxyPresenter<CouponView> implements CouponPresenter {

    public CouponVerifyPresenter(CouponView view) {
        super(view);
    }

    public void verifyCoupon(CouponVerifyReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.verifyCoupon(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                // A null reply counts as failure. On success, the code comes from the request
                // model that the callback captured, because the reply carries only a Boolean.
                if (data != null && data) {
                    getView().setVerifyCouponResult(true, null, model.couponCode);
                } else {
                    getView().setVerifyCouponResult(false, "核销失败", null);
                }
            }

            @Override
            public void onError2(String code, String message) {
                getView().setVerifyCouponResult(false, message, null);
                LoadingDialog.dismiss();
            }
        });
    }

}
