/*
 * Sends a coupon verification request behind a loading dialog and reports the outcome to the
 * UseCouponView. The request's logistic id is passed along only on success.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.use;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class DiscountCouponUsePresenter extends ViewProxyPresenter<UseCouponView> implements UseCouponPresenterContract {

    public DiscountCouponUsePresenter(UseCouponView view) {
        super(view);
    }

    public void verifyCoupon(CouponVerifyReqModel req) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.verifyCoupon(req, new NearbyApi2.Callback2<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                LoadingDialog.dismiss();
                // Only a non-null true counts as success. False or null reports failure with a
                // null id and shows a generic failure toast.
                if (result != null && result) {
                    ((UseCouponView) getView()).setUseCouponResult(true, req.txLogisticId);
                } else {
                    ((UseCouponView) getView()).setUseCouponResult(false, null);
                    ToastUtil.showShort("核销失败");
                }
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                // On error the view is told verification failed, and then the server's message is
                // shown as a toast.
                LoadingDialog.dismiss();
                ((UseCouponView) getView()).setUseCouponResult(false, null);
                ToastUtil.showShort(errorMessage);
            }
        });
    }
}
