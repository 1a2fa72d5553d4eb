/*
 * Fetches coupon-use records for the record screen. loadRecords shows a loading dialog and sends
 * the request through the inherited api. The callback then hands either the result list or an
 * error signal back to the CouponRecordView given to the constructor.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.record;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CouponRecordReqModel;
import com.ixvoro.android.nearby.model.response.CouponRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class CouponRecordPresenter extends ViewProxyPresenter<CouponRecordView> implements CouponRecordPresenterContract {

    public CouponRecordPresenter(CouponRecordView view) {
        super(view);
    }

    /**
     * The request goes through unchanged, so the caller decides whether it filters by bill code or
     * by time range.
     */
    public void loadRecords(CouponRecordReqModel req) {
        // Both callbacks dismiss the dialog. On error a toast is shown and the refresh ends;
        // setFilterRecord is not called, so the list keeps its previous items.
        LoadingDialog.show(getView().getViewContext(), null);
        // Each callback reads the view again through getView and casts it to CouponRecordView,
        // rather than capturing it when the call is made.
        api.listCouponRecords(req, new NearbyApi2.Callback2<List<CouponRecordResModel>>() {
            @Override
            public void onSuccess(List<CouponRecordResModel> result) {
                LoadingDialog.dismiss();
                ((CouponRecordView) getView()).setFilterRecord(result);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
                ((CouponRecordView) getView()).setFilterRecordError();
            }
        });
    }
}
