/*
 * Carries out every data request of the problem submit screen and hands results back to the view
 * T. Network calls use the inherited api with a Callback2. Each one first shows a loading dialog
 * on the view's context, and both onSuccess and onError2 dismiss it. Errors only show the server
 * message as a short toast, so the view gets no callback on failure. Express companies come from
 * the local greenDAO store instead of the network, and the type parameter lets any view extending
 * ProblemSubmitView reuse this flow.
 */
package com.ixvoro.android.nearby.ui.problem;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.BatchProblemReqModel;
import com.ixvoro.android.nearby.model.request.BillProblemReqModel;
import com.ixvoro.android.nearby.model.request.GetLastCourierReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.model.response.BatchProblemItemResModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.CourierVoResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ProblemSubmitPresenter<T extends ProblemSubmitView> extends ViewProxyPresenter<T> implements SubmitPresenter {

    public ProblemSubmitPresenter(T t) {
        super(t);
    }

    @Override
    public void loadRejectReasons() {
        LoadingDialog.show(getView().getViewContext(), null);
        // Problem types are the code entries of type WAYBILL_PROBLEM; here the view gets them
        // before the dialog is dismissed.
        api.listCodeInfoByType("WAYBILL_PROBLEM", new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(List<CodeInfoResModel> data) {
                getView().onLoadRejectReason(data);
                LoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void loadCourier(Q9CourierReqModel requestModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        // The list goes to onLoadCourier even when empty, because the view treats an empty list as
        // no bound courier account.
        api.getProblemCourier(requestModel, new NearbyApi2.Callback2<List<Q9CourierResModel>>() {
            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(List<Q9CourierResModel> courierResModels) {
                LoadingDialog.dismiss();
                getView().onLoadCourier(courierResModels);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadExpressCompanies() {
        // Reads all stored companies on an io thread and delivers them on the main thread, where
        // the view builds its picker. No loading dialog is shown, and a failure toasts the
        // throwable's message.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao()
                .queryBuilder().list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> getView().setExpressCompanyResult(list), throwable -> ToastUtil.showShort(throwable.getMessage()));
    }

    @Override
    public void submitBill(BillProblemReqModel requestModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.createBillProblem(requestModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object data) {
                // The toast and the dismissal come before onSubmitResult, which finishes the
                // activity.
                ToastUtil.showShort("提交成功");
                LoadingDialog.dismiss();
                getView().onSubmitResult();
            }
        });
    }

    @Override
    public void submitBatch(BatchProblemReqModel requestModel) {

        LoadingDialog.show(getView().getViewContext(), null);

        api.batchCreateProblem(requestModel, new NearbyApi2.Callback2<List<BatchProblemItemResModel>>() {
            @Override
            public void onSuccess(List<BatchProblemItemResModel> data) {
                LoadingDialog.dismiss();
                // Per-item results go to onBatchSubmitResult after the dialog closes.
                getView().onBatchSubmitResult(data);

            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void loadLastCourier(GetLastCourierReqModel requestModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getLastCourier(requestModel, new NearbyApi2.Callback2<CourierVoResModel>() {
            @Override
            public void onSuccess(CourierVoResModel data) {
                LoadingDialog.dismiss();
                // data may be null; the view then keeps its current courier.
                getView().onGetLastCourier(data);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }
}
