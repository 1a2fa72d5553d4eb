/*
 * Presenter for the inbound edit screen. Order saves, deletes and duplicate checks run
 * synchronously on the local repository and return booleans. Company loading runs on the io
 * scheduler, and receiver and label lookups go through the api callbacks. Each asynchronous path
 * reports back to the view. Both network calls show a loading dialog and dismiss it on success and
 * on error.
 */
package com.ixvoro.android.nearby.ui.inbound.edit;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class InBoundEditPresenterImpl extends ShelfPresenterImpl<InBoundEditView> implements InBoundEditPresenter {

    public InBoundEditPresenterImpl(InBoundEditView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any exception from the repository becomes false, which the screen turns into a failure
     * toast.
     */
    @Override
    public boolean addOrder(InBoundOrder order) {
        try {
            return InBoundOrderRepository.save(order);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the same save as addOrder; whether it inserts or updates depends on the repository, not
     * on this method.
     */
    @Override
    public boolean editOrder(InBoundOrder order) {
        try {
            return InBoundOrderRepository.save(order);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reloads the stored row by company code and bill code and deletes that row, so the passed
     * object only supplies the key. Exceptions become false.
     */
    @Override
    public boolean deleteOrder(InBoundOrder order) {
        try {
            InBoundOrder inBoundOrder = InBoundOrderRepository.loadOrder(order.expressCompanyCode, order.billCode);
            InBoundOrderRepository.delete(inBoundOrder);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the repository already holds an order with this company code and bill code.
     */
    @Override
    public boolean hasBillCode(String company, String code) {
        return InBoundOrderRepository.loadOrder(company, code) != null;
    }

    @Override
    public void loadExpressCompanies() {
        // Reads every stored express company on an io thread and delivers the list on the main
        // thread. A failure only shows the error message, and no dialog opens.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder()
                .list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expressCompanies -> getView().setExpressCompanyResult(expressCompanies), throwable -> {
                    ToastUtil.showShort(throwable.getMessage());
                });
    }

    @Override
    public void queryReceiverInfo(BillReceiverReqModel params) {
        // The dialog is dismissed in both callbacks, so it never stays open after a reply.
        LoadingDialog.show(getView().getViewContext(), "正在获取收件人信息");
        api.getWaybillMsg(params, new NearbyApi2.Callback2<BillReceiverResModel>() {
            @Override
            public void onSuccess(BillReceiverResModel data) {
                LoadingDialog.dismiss();
                getView().setReceiverInfo(data);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
            }
        });
    }

    @Override
    public void queryLabel(QueryLabelByPhoneReqModel params) {
        // Shows a loading dialog that both callbacks dismiss.
        LoadingDialog.show(getView().getViewContext(), "查询收件人标签信息");
        api.listLabelsByPhone(params, new NearbyApi2.Callback2<List<QueryLabelByPhoneResModel>>() {
            @Override
            public void onSuccess(List<QueryLabelByPhoneResModel> data) {
                LoadingDialog.dismiss();
                getView().setQueryLabelResult(data);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
                // Passes null after the error toast so the screen still saves the order, only
                // without label data.
                getView().setQueryLabelResult(null);
            }
        });
    }
}
