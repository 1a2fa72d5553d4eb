/*
 * Runs the voucher screen's two network calls: paged listing of usable coupons, and exchanging a
 * store coupon. Listing reports both outcomes through onGetVoucherList, where null means failure.
 * Exchange runs under a loading dialog and maps its outcome to exchangeResult or exchangeFailed.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ExchangeTicketReqModel;
import com.ixvoro.android.nearby.model.request.UsableCouponReqModel;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketV2Response;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class VoucherPresenterImpl extends ViewProxyPresenter<VoucherView> implements VoucherPresenter {


    public VoucherPresenterImpl(VoucherView view) {
        super(view);
    }

    public void loadVouchers(UsableCouponReqModel req) {
        api.listValidCoupons(req, new NearbyApi2.Callback2<UserExchangeBucketV2Response>() {

            @Override
            public void onSuccess(UserExchangeBucketV2Response couponsPageList) {
                getView().onGetVoucherList(couponsPageList);
            }

            @Override
            public void onError2(String errCode, String errMsg) {
                ToastUtil.showShort(errMsg);
                // Passing null lets the view stop refreshing while leaving its list untouched.
                getView().onGetVoucherList(null);
            }
        });
    }

    public void exchangeVoucher(ExchangeTicketReqModel req) {
        // Both exchange callbacks dismiss this dialog before they report.
        LoadingDialog.show(getView().getViewContext(), null);
        api.exchangeTicket(req, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoadingDialog.dismiss();
                // A null or false body is treated as a failure, reported with a fixed message
                // instead of the server's message.
                if (aBoolean == null || !aBoolean) {
                    getView().exchangeFailed("兑换失败");
                } else {
                    getView().exchangeResult();
                }
            }

            @Override
            public void onError2(String errCode, String errMsg) {
                LoadingDialog.dismiss();
                getView().exchangeFailed(errMsg);
            }
        });
    }
}
