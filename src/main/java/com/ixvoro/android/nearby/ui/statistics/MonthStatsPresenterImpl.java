/*
 * Loads a month's operation counts from the api while a loading dialog is shown, then passes the
 * list to the view or tells it to show an error. getLastWeekData treats index i of the data as day
 * i+1 of the month. It returns a view of at most seven consecutive entries, backed by the input
 * list. The window ends at today in the view's selected month if that month is the current one,
 * and at the month's last day otherwise.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.MonthOperateReqModel;
import com.ixvoro.android.nearby.model.response.MonthOperateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

import org.joda.time.DateTime;

public class MonthStatsPresenterImpl extends ViewProxyPresenter<MonthStatsView> implements MonthStatsPresenter {

  public MonthStatsPresenterImpl(MonthStatsView view) {
    super(view);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public List<MonthOperateResModel> getLastWeekData(List<MonthOperateResModel> data) {
    DateTime now = DateTime.now();
    int dayOfMonth = now.getDayOfMonth();
    int endIndex;
    int startIndex;
    // Current month: e.g. on the 10th, endIndex is 10 and startIndex is 3, giving subList(3, 10)
    // for days 4 to 10. On the 7th or earlier startIndex is 0, giving days 1 to today.
    if (getView().getSelectedDate().getYear() == now.getYear()
        && getView().getSelectedDate().getMonthOfYear() == now.getMonthOfYear()) {
      endIndex = dayOfMonth;
      if (endIndex - 1 < 7) {
        startIndex = 0;
      } else {
        startIndex = dayOfMonth - 7;
      }
    } else {
      // Other months end at the month's last day, e.g. a 30-day month gives subList(23, 30).
      endIndex = getView().getSelectedDate().dayOfMonth().withMaximumValue().getDayOfMonth();
      startIndex = endIndex - 7;
    }
    // Clamps when the data has fewer entries than the chosen end, e.g. 5 entries gives subList(0,
    // 5). Without this, subList would throw IndexOutOfBoundsException.
    if (endIndex > data.size()) {
      endIndex = data.size();
      startIndex = endIndex - 7;
      if (startIndex < 0) {
        startIndex = 0;
      }
    }
    // 取近7天数据
    return data.subList(startIndex, endIndex);
  }

  @Override
  public void loadMonthOperate(String month) {
    LoadingDialog.show(getView().getViewContext(), "正在获取数据");
    MonthOperateReqModel model = new MonthOperateReqModel();
    model.monthStr = month;
    api.monthOperateCounts(model, new NearbyApi2.Callback2<List<MonthOperateResModel>>() {
      @Override
      public void onSuccess(List<MonthOperateResModel> result) {
        LoadingDialog.dismiss();
        getView().setMonthOperateData(result);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(errorMsg);
        // No data reaches the view on error; it only gets the error signal after the toast.
        getView().showLoadError();
      }
    });
  }
}
