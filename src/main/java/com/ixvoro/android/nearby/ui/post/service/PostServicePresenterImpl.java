/*
 * Runs the network calls behind the mail-order settings screen and reports results back to
 * PostServiceView. Each request shows a LoadingDialog on the view's context and dismisses it in
 * both the success and the error callback, and errors appear as a toast with the returned message.
 * Both courier queries feed setMailDefaultCourierList, while enabling the service and setting the
 * default courier have their own view callbacks.
 */
package com.ixvoro.android.nearby.ui.post.service;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.EnableMailOrderServiceReqModel;
import com.ixvoro.android.nearby.ui.setting.SettingPresenter;

import java.util.List;

/**
 * Description: 星火寄件中间层
 */

public class PostServicePresenterImpl extends SettingPresenter<PostServiceView> implements PostServicePresenter {

    public PostServicePresenterImpl(PostServiceView view) {
        super(view);
    }

    /**
     * Uses the getQ9Couriers query instead of the one in fetchDefaultCourier but hands the result
     * to the same view method, so the screen's 0/1/many handling applies to both.
     */
    public void fetchCouriers() {
        LoadingDialog.show(getView().getViewContext(),null);
        api.getQ9Couriers(new NearbyApi2.Callback2<List<Courier>>() {
            @Override
            public void onSuccess(List<Courier> couriers) {
                getView().setMailDefaultCourierList(couriers);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String status, String error) {
                ToastUtil.showShort(error);
                LoadingDialog.dismiss();
            }
        });
    }

    public void fetchDefaultCourier() {
        LoadingDialog.show(getView().getViewContext(),null);
        api.getMailBestCouriers(new NearbyApi2.Callback2<List<Courier>>() {
            @Override
            public void onSuccess(List<Courier> couriers) {
                getView().setMailDefaultCourierList(couriers);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String status, String error) {
                ToastUtil.showShort(error);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * On error onFailed runs before the toast so the switch reverts; on success onSuccess writes
     * the new state into the cached site info.
     */
    public void enableMailOrderService(EnableMailOrderServiceReqModel req) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.enableMailOrderService(req, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String status, String error) {
                LoadingDialog.dismiss();
                getView().onFailed();
                ToastUtil.showShort(error);
            }

            @Override
            public void onSuccess(Object object) {
                LoadingDialog.dismiss();
                getView().onSuccess();
            }
        });
    }

    public void setDefaultCourier(final Courier courier) {
        // A null courier gets a failure toast and no request is sent.
        if (courier == null) {
            ToastUtil.showShort("设置失败");
            return;
        }
        LoadingDialog.show(getView().getViewContext(),null);
        api.setMailCourier(courier.courierCode, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                // The request carries only courierCode; a null or false response counts as failure
                // and the view is not notified.
                if (success != null && success) {
                    getView().setCourierSuccess(courier);
                } else {
                    ToastUtil.showShort("设置失败");
                }
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String status, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });
    }

}
