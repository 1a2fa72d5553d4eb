/*
 * Drives the mail order list screen. Each public method either sends one request through the
 * inherited api or prints locally, then hands the result to the MailOrderView returned by
 * getView(). Seven of the ten methods show a LoadingDialog before their request, and each failure
 * path shows a short toast. Requests tied to a list row copy the row position from the request
 * payload onto the response, so the view knows which row to update. Nothing is kept here beyond
 * the inherited view and api.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.model.request.CouponDetailReqModel;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ListMailOrdersReqModel;
import com.ixvoro.android.nearby.model.request.MailOrderPrintReqModel;
import com.ixvoro.android.nearby.model.request.PostOrderReqModel;
import com.ixvoro.android.nearby.model.request.PrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RejectOrderReqModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.model.response.PostOrderTraceResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderReasonResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MailOrderPresenter extends ViewProxyPresenter<MailOrderView> implements PostOrderView {

    public MailOrderPresenter(MailOrderView view) {
        super(view);
    }

    /**
     * No dialog is shown here. On failure the view still gets onLoadResult, with null, so
     * onLoadResult must accept null as the failure signal.
     */
    public void loadOrders(ListMailOrdersReqModel payload) {
        api.listMailOrders(payload, new NearbyApi2.Callback2<ListMailOrdersResModel>() {
            @Override
            public void onSuccess(ListMailOrdersResModel data) {
                getView().onLoadResult(data);
            }

            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
                getView().onLoadResult(null);
            }
        });
    }

    /**
     * Sends the whole batch in one request. The view hears only of success, through onPrintNotice;
     * a failure is just toasted.
     */
    public void notifyPrintCallbacks(List<PrintCallbackReqModel> list) {
        api.printCallback(list, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
            }

            @Override
            public void onSuccess(Object data) {
                getView().onPrintNotice();
            }
        });
    }

    public void rejectOrder(RejectOrderReqModel payload) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.rejectMailOrder(payload, new NearbyApi2.Callback2<RejectOrderResModel>() {
            @Override
            public void onSuccess(RejectOrderResModel data) {
                LoadingDialog.dismiss();
                // The response has no row of its own, so copying payload.position lets
                // onRejectResult find the rejected row.
                data.position = payload.position;
                getView().onRejectResult(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    public void printMailOrder(MailOrderPrintReqModel payload) {
        LoadingDialog.show(getView().getViewContext(), "打印中...");
        api.printMailOrder(payload, new NearbyApi2.Callback2<MailOrderPrintResModel>() {
            @Override
            public void onSuccess(MailOrderPrintResModel data) {
                // Same row hand-off as in rejectOrder, here for onPrintResult.
                data.position = payload.position;
                getView().onPrintResult(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * The four print arguments go straight to LingPrintService.printWayBill, and its return value
     * is ignored. On success the view gets back the order it was given. Any exception thrown by
     * the print call ends in the error handler, which toasts its message.
     */
    public void printBlueWaybill(ListMailOrdersResModel.MailOrderVo order, String senderNum
            , String receiverNum, String interSendKey, HashMap<String, Object> form) {
        // Printing runs on the Schedulers.io() scheduler. The result is observed on the main
        // thread, where the dialog and view are touched.
        Observable.fromCallable(() -> {
            // getView() is called here on the IO thread, only to get the context for the print
            // service.
            return LingPrintService.printWayBill(getView().getViewContext(), senderNum, receiverNum, interSendKey, form);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LoadingDialog.dismiss();
                    getView().onBluePrintResult(order);
                }, throwable -> {
                    LoadingDialog.dismiss();
                    ToastUtil.showShort(throwable.getMessage());
                });
    }

    /**
     * Only the order is sent. position, reverse and lastActionCode are not part of the request;
     * they are passed back unchanged to onModifyComplete after success.
     */
    public void modifyOrder(ListMailOrdersResModel.MailOrderVo order, int position, boolean reverse, int lastActionCode) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.modifyMailOrder(order, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }

            @Override
            public void onSuccess(Object data) {
                LoadingDialog.dismiss();
                getView().onModifyComplete(order, position,reverse,lastActionCode);
            }
        });
    }

    /**
     * Only type is sent. payload is not used in the request and is passed back with the reason
     * list, pairing the reasons with the reject request they were loaded for.
     */
    public void loadRejectReasons(RejectOrderReqModel payload, String type) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listRejectReasonsByType(type, new NearbyApi2.Callback2<List<RejectOrderReasonResModel>>() {
            @Override
            public void onSuccess(List<RejectOrderReasonResModel> data) {
                LoadingDialog.dismiss();
                getView().setRejectReasonList(payload, data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    public void loadTrace(PostOrderReqModel payload) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getMailOrderTrace(payload, new NearbyApi2.Callback2<PostOrderTraceResModel>() {
            @Override
            public void onSuccess(PostOrderTraceResModel data) {
                // Here the view is updated before the dialog is dismissed, the other way round
                // from the other success callbacks that dismiss it.
                getView().setTrace(data);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * The server answers with a Boolean, and only a non-null true counts as success.
     */
    public void verifyCoupon(CouponVerifyReqModel payload) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.verifyCoupon(payload, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                // The null check comes first because unboxing a null Boolean throws. A null answer
                // therefore takes the else branch, reporting false and showing the failure toast.
                if (data != null && data) {
                    getView().verifyResult(true);
                } else {
                    getView().verifyResult(false);
                    ToastUtil.showShort("核销失败");
                }
            }

            @Override
            public void onError2(String code, String msg) {
                // On a request error verifyResult is not called at all, unlike the case of a false
                // answer.
                ToastUtil.showShort(msg);
                LoadingDialog.dismiss();
            }
        });
    }

    public void loadCouponDetail(CouponDetailReqModel payload) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getCouponDetail(payload, new NearbyApi2.Callback2<CouponDetailResModel>() {
            @Override
            public void onSuccess(CouponDetailResModel data) {
                LoadingDialog.dismiss();
                getView().setCouponDetail(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }
}
