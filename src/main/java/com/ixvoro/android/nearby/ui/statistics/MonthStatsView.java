/*
 * Receives monthly data or an error signal, and supplies the selected date that decides where the
 * seven-day window ends.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.model.response.MonthOperateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

import org.joda.time.DateTime;

public interface MonthStatsView extends ViewContextProvider {

  void setMonthOperateData(List<MonthOperateResModel> data);

  void showLoadError();

  DateTime getSelectedDate();
}
