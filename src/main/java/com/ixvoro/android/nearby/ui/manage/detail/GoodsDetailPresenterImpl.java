/*
 * Goods detail presenter. It loads the detail, looks up a courier and cancels a signature. Each
 * method opens the shared LoadingDialog, makes one api call and closes the dialog in both
 * callbacks. It then reports to GoodsDetailView. Other bill actions come from
 * BillActionPresenterImpl.
 */
package com.ixvoro.android.nearby.ui.manage.detail;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.GoodsDetailReqModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.ui.base.bill.BillActionPresenterImpl;

public class GoodsDetailPresenterImpl extends BillActionPresenterImpl<GoodsDetailView> implements GoodsDetailPresenter {

    public GoodsDetailPresenterImpl(GoodsDetailView view) {
        super(view);
    }

    /**
     * A null detail is dropped without calling the view. An error only shows the server message as
     * a toast.
     */
    @Override
    public void loadGoodsDetail(GoodsDetailReqModel goodsDetailReqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getGoodsDetail(goodsDetailReqModel, new NearbyApi2.Callback2<GoodsDetailResModel>() {
            @Override
            public void onSuccess(GoodsDetailResModel detailResModel) {
                LoadingDialog.dismiss();
                if (detailResModel != null) {
                    getView().setGoodsDetail(detailResModel);
                }
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Wraps courierCode in a GetOldCourierByPhoneReqModel. getCourierInfo is always called: with
     * the courier on success, or with null plus a toast on error, so the view can reset its
     * courier display either way.
     */
    @Override
    public void loadCourier(final String courierCode) {
        LoadingDialog.show(getView().getViewContext(), null);
        GetOldCourierByPhoneReqModel req = new GetOldCourierByPhoneReqModel();
        req.courierCode = courierCode;
        api.getCourier(req, new NearbyApi2.Callback2<Courier>() {
            @Override
            public void onSuccess(Courier data) {
                LoadingDialog.dismiss();
                getView().getCourierInfo(data);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                getView().getCourierInfo(null);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * cancelSignResult runs on success and on error alike. On error a toast comes first, so the
     * view refreshes no matter what the outcome was.
     */
    @Override
    public void cancelSign(CancelSignRequestModel cancelSignRequestModel) {
        LoadingDialog.show(getView().getViewContext(), "正在取消签收");
        api.cancelSign(cancelSignRequestModel, new NearbyApi2.Callback2<Object>() {

            @Override
            public void onSuccess(Object response) {
                LoadingDialog.dismiss();
                getView().cancelSignResult();
            }

            @Override
            public void onError2(String code, String resultDesc) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(resultDesc);
                getView().cancelSignResult();
            }
        });
    }
}
