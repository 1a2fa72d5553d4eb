/*
 * Backs the bill-creation screen. Each method sends one API request and passes the result to a
 * matching view callback, or toasts the server message on error. previewSms, loadBindCouriers and
 * createBill share the pendingRequests counter, so the loading dialog stays open until the last of
 * these overlapping requests ends. The other requests show or dismiss the dialog directly, and
 * getRate uses no dialog.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.create;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.helper.ListFilter;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.DataImportReqModel;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.GetBindCouriersReqModel;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.InBoundBillCreateReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.request.SendDelayReqModel;
import com.ixvoro.android.nearby.model.response.DataImportResModel;
import com.ixvoro.android.nearby.model.response.GetBindCourierResModel;
import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <pre>
 * 功    能：录单实现
 * </pre>
 */
public class InBoundBillCreatePresenterImpl extends ShelfPresenterImpl<InBoundBillCreateView> implements InBoundBillCreatePresenter {
    public InBoundBillCreatePresenterImpl(InBoundBillCreateView view) {
        super(view);
    }

    /**
     * Number of counted requests still in flight. It goes up before each counted call and down in
     * both of its callbacks through onRequestFinished. Example: two calls start and it reaches 2;
     * the first to finish drops it to 1 and the dialog stays; the second drops it to 0 and the
     * dialog closes.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);

    public void onRequestFinished() {
        // The test uses <= 0 rather than == 0, so a count that drops below zero still closes the
        // dialog.
        if (pendingRequests.decrementAndGet() <= 0) {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void previewSms(SMSPreViewReqModel reqModel) {
        pendingRequests.incrementAndGet();
        LoadingDialog.show(getView().getViewContext(), null);
        api.getInstorageInfo(reqModel, new NearbyApi2.Callback2<InstorageInfoVoResModel>() {
            @Override
            public void onSuccess(InstorageInfoVoResModel data) {
                // The counter is lowered before the view is updated, so the dialog can close even
                // if the view call throws.
                onRequestFinished();
                getView().setInstorageInfo(data);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                onRequestFinished();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void loadBindCouriers(boolean isShowTen) {
        pendingRequests.incrementAndGet();
        LoadingDialog.show(getView().getViewContext(), null);
        api.listBindCouriers(new GetBindCouriersReqModel(), new NearbyApi2.Callback2<GetBindCourierResModel>() {
            @Override
            public void onSuccess(GetBindCourierResModel data) {
                onRequestFinished();
                // An empty row list sends nothing to the view. Otherwise only the couriers whose
                // courierBindStatus is true are passed on, together with isShowTen.
                if (data.rows.size() > 0) {
                    List couriers = ListFilter.filter(data.rows, item -> item.courierBindStatus);
                    getView().setCourierInfo(couriers, isShowTen);
                }
            }

            @Override
            public void onError2(String errorCode, String msg) {
                onRequestFinished();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public List<NoticeWayEnum> getNoticeWays() {
        // Returns the four notice modes in a fixed order. Arrays.asList gives a fixed-size list,
        // so callers cannot add or remove entries.
        return Arrays.asList(NoticeWayEnum.NOTICE_SMS_OR_WX
                , NoticeWayEnum.NOTICE_VOICE
                , NoticeWayEnum.NOTICE_SMS_OR_WX_AND_VOICE
                , NoticeWayEnum.NOTICE_SMS_ONLY);
    }

    /**
     * With retry true, the first failure calls this method once more with retry false, so no toast
     * appears until the second failure. Example: loadQ9Couriers(true) fails, loadQ9Couriers(false)
     * fails, and only then is the message toasted and the dialog closed. A null result reaches the
     * view as an empty list.
     */
    @Override
    public void loadQ9Couriers(boolean retry) {
        // 获取Q9快递员数据
        LoadingDialog.show(getView().getViewContext(), null);
        api.getQ9Couriers(new NearbyApi2.Callback2<List<Courier>>() {
            @Override
            public void onSuccess(List<Courier> data) {
                LoadingDialog.dismiss();
                if (data == null) {
                    getView().getBindQ9Courier(Collections.emptyList());
                } else {
                    getView().getBindQ9Courier(data);
                }
            }

            @Override
            public void onError2(String errorCode, String msg) {
                if (retry){
                    loadQ9Couriers(false);
                }else {
                    ToastUtil.showShort(msg);
                    LoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void createBill(InBoundBillCreateReqModel reqModel) {
        // Counted like previewSms, so a preview and a submit that run together share one dialog.
        pendingRequests.incrementAndGet();
        LoadingDialog.show(getView().getViewContext(), null);
        api.buildInstorageOrder(reqModel, new NearbyApi2.Callback2<InBoundBillResModel>() {
            @Override
            public void onSuccess(InBoundBillResModel data) {
                onRequestFinished();
                getView().setCreateResult(data);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                onRequestFinished();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void loadSendDelayOptions(SendDelayReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getSendMsgDelayTime(new NearbyApi2.Callback2<SendDelayTimeResModel>() {
            @Override
            public void onSuccess(SendDelayTimeResModel data) {
                LoadingDialog.dismiss();
                // The hour list and the minute list must both be present; otherwise a generic
                // toast is shown and the view is not called.
                if (data == null || data.sendMsgDelayHour == null || data.sendMsgDelayMin == null) {
                    ToastUtil.showShort("数据请求失败，请重试！");
                    return;
                }
                getView().setDelayTimeList(data.sendMsgDelayHour, data.sendMsgDelayMin);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void importData(DataImportReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.importDispList(reqModel, new NearbyApi2.Callback2<List<DataImportResModel>>() {
            @Override
            public void onSuccess(List<DataImportResModel> data) {
                // A null or empty result tells the user there is no undelivered data and does not
                // call the view.
                if (data == null || data.size() <= 0) {
                    LoadingDialog.dismiss();
                    ToastUtil.showShort("没有派件未签收的数据，请确认");
                    return;
                }

                // Only records whose local save returns true are counted. Example: 5 rows with 2
                // failed saves report 3 to the view.
                int countImported = 0;
                for (DataImportResModel item : data) {
                    if (InBoundOrderRepository.save(item.toInBoundOrder())) {
                        countImported++;
                    }
                }
                // The dialog is dismissed after the save loop, so it stays up while the local
                // writes run.
                LoadingDialog.dismiss();
                getView().setImportQ9CourierData(countImported);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getRate(GetRateReqModel reqModel) {
        // No dialog and no counter are used. The returned text reaches the view paired with
        // reqModel.name, so the view can tell which setting it belongs to.
        api.getConfig(reqModel, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                getView().onGetTip(reqModel.name, data);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void fixShelfNum(FixCurrentShelfNumReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.fixCurrentShelfNum(reqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                // The Boolean from the server is passed to the view as is.
                getView().onFixShelfNum(data);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

}
