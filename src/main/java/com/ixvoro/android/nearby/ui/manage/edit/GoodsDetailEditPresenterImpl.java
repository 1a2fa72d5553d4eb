/*
 * Carries out the edit screen's requests. Saving and the shelf list go through the network API,
 * with "无" put first in the shelf list, and express companies are read from the local greenDAO
 * database on an IO thread. Each result is handed back to the view, and the loading dialog shown
 * at the start of a network call is dismissed in both its callbacks.
 */
package com.ixvoro.android.nearby.ui.manage.edit;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailEditResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailEditPresenterImpl extends ShelfPresenterImpl<GoodsDetailEditView> implements GoodsDetailEditPresenter {

    public GoodsDetailEditPresenterImpl(GoodsDetailEditView goodsDetailEditView) {
        super(goodsDetailEditView);
    }

    /**
     * Holds the database subscriptions so onDestroy can clear them before the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void saveDetail(GoodsDetailEditResModel model) {
        LoadingDialog.show(getView().getViewContext(), "正在保存修改信息");
        api.editGoods(model, new NearbyApi2.Callback2<BillStatusResModel>() {
            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                getView().setUpdateError(code, msg);
            }

            @Override
            public void onSuccess(BillStatusResModel responseBody) {
                LoadingDialog.dismiss();
                // A null success body dismisses the dialog and leaves the view as it is.
                if (responseBody != null) {
                    getView().setUpdateResult(responseBody);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadExpressCompanies() {
        // The bound method reference runs getDaoSession()…queryBuilder() at once on the calling
        // thread; only list() runs on the IO scheduler, and the result is delivered on the main
        // thread.
        disposables.add(Observable.fromCallable(DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder()::list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> getView().setExpressCompanyResult(list), e -> ToastUtil.showShort(e.getMessage())));
    }

    @Override
    public void loadShelfListWithLoading(boolean flag) {
        LoadingDialog.show(getView().getViewContext(), "正在获取货架信息");
        api.getExpressShelves(new NearbyApi2.Callback2<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                LoadingDialog.dismiss();
                // A null list becomes empty so "无" can still be inserted; ["A1"] becomes ["无",
                // "A1"].
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(0, "无");
                // flag is passed on as the view's choice of whether to open the shelf picker.
                getView().setShelfInfo(list, flag);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }
}
