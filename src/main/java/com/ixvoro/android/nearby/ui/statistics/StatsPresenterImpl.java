/*
 * Fetches two statistics for a SendStatsReqModel, a detailed one and a total one. Each goes
 * through its own api call and its own view method, and neither touches the loading dialog. On
 * error, each passes null to its view method before toasting the server message. Both view methods
 * must therefore treat null as that request's failure, independent of the other request.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SendStatsReqModel;
import com.ixvoro.android.nearby.model.response.DetailedStatsResModel;
import com.ixvoro.android.nearby.model.response.TotalStatsResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class StatsPresenterImpl extends ViewProxyPresenter<StatsView> implements StatsPresenter {

  public StatsPresenterImpl(StatsView view) {
    super(view);
  }


  public void loadDetailedStats(SendStatsReqModel requestModel) {
    api.getMailOrderStatisticsDetail(requestModel, new NearbyApi2.Callback2<DetailedStatsResModel>() {
      @Override
      public void onSuccess(DetailedStatsResModel result) {
        getView().showDetailedStats(result);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        getView().showDetailedStats(null);
        ToastUtil.showShort(errorMsg);
      }
    });
  }

  public void loadTotalStats(SendStatsReqModel requestModel) {
    api.getServicePriceStatistics(requestModel, new NearbyApi2.Callback2<TotalStatsResModel>() {
      @Override
      public void onSuccess(TotalStatsResModel result) {
        getView().showTotalStats(result);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        getView().showTotalStats(null);
        ToastUtil.showShort(errorMsg);
      }
    });
  }
}
