/*
 * Drives the new-order screen: each public method starts one request through api, or one local
 * waybill print, and reports the result to the NewOrderView from getView(). Blocking calls show
 * the shared LoadingDialog and close it in their callbacks, and most failures only toast the
 * server message. On success, createMailOrder with keepDialog true and printMailOrder leave the
 * dialog showing; printBlueWayBill dismisses it in both outcomes, so a print started after either
 * runs under the same dialog. Price, ID and print-callback requests show no dialog.
 */
package com.ixvoro.android.nearby.ui.post.newOrder;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.model.request.AddressAnalyzeReqModel;
import com.ixvoro.android.nearby.model.request.CheckHasIdInfoReqModel;
import com.ixvoro.android.nearby.model.request.CreateMailOrderReqModel;
import com.ixvoro.android.nearby.model.request.GetMailOrderPriceReqModel;
import com.ixvoro.android.nearby.model.request.MailOrderPrintReqModel;
import com.ixvoro.android.nearby.model.request.PrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.AddressAnalyzeResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class NewOrderPresenter extends ViewProxyPresenter<NewOrderView> implements NewOrderPresenterView {

    public NewOrderPresenter(NewOrderView newOrderView) {
        super(newOrderView);
    }

    /**
     * 获取服务站点地址
     */
    public void syncServiceSiteAddress() {
        // A null message shows the dialog without text; both callbacks dismiss it before touching
        // the view.
        LoadingDialog.show(getView().getViewContext(), null);
        api.listProvinces(new NearbyApi2.Callback2<List<ProCityAreaModel>>() {
            @Override
            public void onSuccess(List<ProCityAreaModel> data) {
                LoadingDialog.dismiss();
                getView().syncServiceSiteAddressSuccess(data);
            }

            @Override
            public void onError2(String errorCode, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
                // Only this request also reports failure to the view, after the toast, so the
                // screen can react to a missing province list.
                getView().syncServiceSiteAddressFail();
            }
        });
    }

    /**
     * content is never sent; only request goes to the server, and content comes back unchanged
     * with the parsed address so the view can pair the two.
     */
    public void parseText(final String content, AddressAnalyzeReqModel request) {
        LoadingDialog.show(getView().getViewContext(), "解析中...");
        api.stringToAddress(request, new NearbyApi2.Callback2<AddressAnalyzeResModel>() {
            @Override
            public void onSuccess(AddressAnalyzeResModel response) {
                LoadingDialog.dismiss();
                getView().onParseTxt(content, response);
            }

            @Override
            public void onError2(String errorCode, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Runs without a loading dialog. The response body is ignored: success only triggers
     * onPrintNotice, and failure only toasts.
     */
    public void sendPrintCallbacks(List<PrintCallbackReqModel> reqModelList) {
        api.printCallback(reqModelList, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String errorCode, String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(Object data) {
                getView().onPrintNotice();
            }
        });
    }

    /**
     * The file is uploaded for parsing; content is returned untouched as the first argument of
     * onParseImg, which the view calls path.
     */
    public void parseImage(final String content, File data) {
        LoadingDialog.show(getView().getViewContext(), "解析中...");
        api.parseImage(data, new NearbyApi2.Callback2<AddressAnalyzeResModel>() {
            @Override
            public void onSuccess(AddressAnalyzeResModel response) {
                LoadingDialog.dismiss();
                getView().onParseImg(content, response);
            }

            @Override
            public void onError2(String errorCode, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * keepDialog decides who closes the dialog on success. With false it is dismissed here; with
     * true it stays up and the flag is passed on, so the view knows it is still showing. Errors
     * always dismiss it.
     */
    public void createMailOrder(final boolean keepDialog, CreateMailOrderReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), "正在创建订单...");
        api.createMailOrder(reqModel, new NearbyApi2.Callback2<ListMailOrdersResModel.MailOrderVo>() {
            @Override
            public void onSuccess(ListMailOrdersResModel.MailOrderVo response) {
                if (!keepDialog)
                    LoadingDialog.dismiss();
                getView().onCreateResult(keepDialog, response);
            }

            @Override
            public void onError2(String errorCode, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * No dialog, so price checks never block the screen; the request is echoed back so the view
     * knows which inputs the price belongs to.
     */
    public void getMailOrderPrice(final GetMailOrderPriceReqModel request) {
        api.getMailOrderPrice(request, new NearbyApi2.Callback2<Double>() {
            @Override
            public void onSuccess(Double data) {
                getView().onGetMailOrderPrice(request, data);
            }

            @Override
            public void onError2(String errorCode, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    public void printMailOrder(final MailOrderPrintReqModel request) {
        LoadingDialog.show(getView().getViewContext(), "打印中...");
        api.printMailOrder(request, new NearbyApi2.Callback2<MailOrderPrintResModel>() {
            @Override
            public void onSuccess(MailOrderPrintResModel response) {
                // Copies the caller's position into the response so the view can match the print
                // result to the order row it came from.
                response.position = request.position;
                // Unlike the error path, success leaves the loading dialog showing; later code
                // such as printBlueWayBill dismisses it.
                getView().onPrintResult(response);
            }

            @Override
            public void onError2(String errorCode, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    public void printBlueWayBill(final ListMailOrdersResModel.MailOrderVo orderVo, final String sortZoneInfo,
                                 final String printData, final String takeADCode,
                                 final HashMap<String, Object> scanMap) {
        // printWayBill runs inside fromCallable on an io thread, so getViewContext() is also read
        // there. Its return code is ignored, and both outcomes arrive on the main thread, where
        // the dialog is dismissed. An exception thrown by printWayBill reaches the error branch,
        // which toasts its message.
        Observable.fromCallable(() -> LingPrintService.printWayBill(getView().getViewContext(),
                sortZoneInfo, printData, takeADCode, scanMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(printCode -> {
                    LoadingDialog.dismiss();
                    getView().onBluePrintResult(orderVo);
                }, e -> {
                    LoadingDialog.dismiss();
                    ToastUtil.showShort(e.getMessage());
                });
    }

    /**
     * No dialog; the server's Boolean goes straight to the view, and failure only toasts.
     */
    public void checkIdInfo(CheckHasIdInfoReqModel reqModel) {
        api.checkSenderIdInfo(reqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getView().onCheckIdInfoSuccess(data);
            }

            @Override
            public void onError2(String errorCode, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
