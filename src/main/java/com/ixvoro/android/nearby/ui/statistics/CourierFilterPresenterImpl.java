/*
 * Builds the two filter lists for the statistics screen. Express companies are read from the local
 * greenDAO database on a background thread, and couriers are fetched through the api. On success,
 * each list gets a new entry named "全部" inserted at index 0 before it reaches the view. That entry
 * has no other fields set, so position 0 of each list is a placeholder rather than a real record.
 */
package com.ixvoro.android.nearby.ui.statistics;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SiteCourierByExpressReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CourierFilterPresenterImpl extends ViewProxyPresenter<CourierFilterView> implements CourierFilterPresenter {

  public CourierFilterPresenterImpl(CourierFilterView view) {
    super(view);
  }

  @SuppressLint("CheckResult")
  public void loadExpressCompanies() {
    // The query runs on Schedulers.io and the result is delivered on the Android main thread, so
    // the view methods are called on the UI thread.
    Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder().list())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          ExpressCompanyEntity allExpressCompanyEntity = new ExpressCompanyEntity();
          allExpressCompanyEntity.name = "全部";
          // The placeholder is inserted into the list the query returned, shifting every real
          // company up by one index.
          result.add(0, allExpressCompanyEntity);
          getView().setExpressCompany(result);
        }, throwable -> {
          ToastUtil.showShort(throwable.getMessage());
          // On a database failure the view receives null instead of a list, after the exception
          // message is toasted.
          getView().setExpressCompany(null);
        });
  }


  public void loadCouriersByExpress(SiteCourierByExpressReqModel requestModel) {
    // Unlike loadExpressCompanies, this shows the loading dialog before the request and dismisses
    // it in both callbacks.
    LoadingDialog.show(getView().getViewContext(), null);
    api.listStatisticsCouriers(requestModel, new NearbyApi2.Callback2<List<Courier>>() {
      @Override
      public void onSuccess(List<Courier> result) {
        Courier allCourier = new Courier();
        allCourier.courierName = "全部";
        // As with the companies, the placeholder courier pushes every real courier one position
        // down.
        result.add(0, allCourier);
        getView().setCouriers(result);
        LoadingDialog.dismiss();
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        // setCouriers is not called on error, so the view keeps whatever courier list it had
        // before.
        ToastUtil.showShort(errorMsg);
        LoadingDialog.dismiss();
      }
    });
  }
}
