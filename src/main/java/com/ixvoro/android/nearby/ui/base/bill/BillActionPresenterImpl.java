/*
 * Runs bill commands against the server API for a BillActionView. Every command shows a blocking
 * loading dialog, makes one asynchronous call and dismisses the dialog in both the success and
 * error callbacks before reporting back. Results reach the view through its setter methods, except
 * pickup and cancel-sign errors, which only show a short toast. Successful pickups and SMS sends
 * also set the shared refresh-home flag in SpConfig.
 */
package com.ixvoro.android.nearby.ui.base.bill;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.RejectGoodsReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.request.SendSmsReqModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * 对运单进行操作的相关命令， 包括取件、发通知短信、取消签收、异常出库等
 */

public class BillActionPresenterImpl<T extends BillActionView> extends ViewProxyPresenter<T>
        implements BillActionPresenter {

    public BillActionPresenterImpl(T view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On success the server response goes straight to the view, and the extra callback arguments
     * are ignored.
     */
    @Override
    public void scanSelectPickup(final ScanSelectPickupReqModel request) {
        LoadingDialog.show(getView().getViewContext(), "正在请求取件");
        api.confirmPickup(request, new NearbyApi2.ParamCallback<ScanSelectPickupResModel>() {
            @Override
            public void onSuccess2(ScanSelectPickupResModel response, Object... extra) {
                LoadingDialog.dismiss();
                getView().setPickUpResult(response);
                // Set only after the view has the result; the error path leaves the flag
                // unchanged.
                SpConfig.getInstance().setRefreshHome(true);
            }

            @Override
            public void onError3(String code, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });
    }

    @Override
    public void sendSms(final SendSmsReqModel request) {
        LoadingDialog.show(getView().getViewContext(), "正在发送信息");
        // The response body is not read; success and failure are both turned into a
        // BillStatusResModel so the view handles one result type.
        api.retrySendSms(request, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object response) {
                LoadingDialog.dismiss();
                BillStatusResModel resModel = new BillStatusResModel();
                // 1 marks success; the bill code is copied from the request because the response
                // body is not used.
                resModel.resultCode = 1;
                resModel.billCode = request.billCode;
                getView().setSMSResult(resModel);
                SpConfig.getInstance().setRefreshHome(true);
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                BillStatusResModel resModel = new BillStatusResModel();
                // The server code becomes the result code, e.g. code "2001" gives 2001; an empty
                // or null code gives 0.
                resModel.resultCode = TextUtils.isEmpty(code) ? 0 : Integer.valueOf(code);
                resModel.billCode = request.billCode;
                resModel.resultDesc = error;
                getView().setSMSResult(resModel);
            }
        });
    }

    @Override
    public void cancelSign(final CancelSignRequestModel requestModel) {
        // On success the view gets no payload; on error it is not called and only a toast is
        // shown. The refresh-home flag is not set here.
        LoadingDialog.show(getView().getViewContext(), "正在取消签收");
        api.cancelSign(requestModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object response) {
                LoadingDialog.dismiss();
                getView().cancelSignResult();
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });
    }

    @Override
    public void rejectGoods(final RejectGoodsReqModel request) {
        LoadingDialog.show(getView().getViewContext(), "正在请求异常出库");
        api.abnormalPickup(request, new NearbyApi2.Callback2<BillStatusResModel>() {
            @Override
            public void onSuccess(BillStatusResModel info) {
                LoadingDialog.dismiss();
                // A null body still dismisses the dialog but never reaches the view.
                if (info != null) {
                    // The server object is reused with its result code forced to 1 to mark
                    // success.
                    info.resultCode = 1;
                    getView().setRejectResult(info);
                }

            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                BillStatusResModel resModel = new BillStatusResModel();
                // 0 marks failure regardless of the server code, with the error text and the
                // request's bill code filled in for the view.
                resModel.resultCode = 0;
                resModel.billCode = request.billCode;
                resModel.resultDesc = error;
                getView().setRejectResult(resModel);
            }
        });
    }
}
