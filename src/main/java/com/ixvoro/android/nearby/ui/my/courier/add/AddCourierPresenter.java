/*
 * Drives the add-courier screen: each method starts one request and hands the result to the
 * AddCourierView it reaches through getView(). Two of the requests are remote calls through api,
 * and one is a local database query. Both remote calls show a blocking LoadingDialog before
 * calling out. They dismiss it first in both callbacks, so every remote outcome closes the dialog
 * before the view is told.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.AddNewCourierReqModel;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddCourierPresenter extends ViewProxyPresenter<AddCourierView> implements AddCourierContract {
    public AddCourierPresenter(AddCourierView view) {
        super(view);
    }

    public void addCourier(final AddNewCourierReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "添加小件员中...");
        api.addCourier(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                LoadingDialog.dismiss();
                // A null Boolean is treated like false, so only an explicit true from the server
                // counts as success; anything else reports the fixed failure message.
                if (result != null && result) {
                    // The view learns whether the model's express company code is exactly the
                    // literal checked here; TextUtils.equals is null-safe, so a null code gives
                    // false.
                    getView().addSuccess(TextUtils.equals(model.expressCompanyCode, "BESTEXP"));
                } else {
                    getView().addFailed("新增失败");
                }
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                getView().addFailed(errorMsg);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loadExpressCompanies(final boolean firstBest) {
        // Reads every stored express company on the io scheduler and delivers the list on the main
        // thread, where the view may touch widgets; firstBest is passed through untouched. The
        // returned Disposable is not kept, hence the CheckResult suppression, and an error only
        // shows its message as a toast.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder().list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(companies -> getView().setExpressCompanyResult(companies, firstBest), e -> ToastUtil.showShort(e.getMessage()));
    }

    public void loadOldCourier(GetOldCourierByPhoneReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "");
        api.getCourierDetail(model, new NearbyApi2.Callback2<Courier>() {
            @Override
            public void onSuccess(Courier oldCourier) {
                LoadingDialog.dismiss();
                getView().getOldCourierSuccess(oldCourier);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                getView().getOldCourierFiled(errorMsg);
            }
        });
    }
}
