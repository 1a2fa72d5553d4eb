/*
 * Package-private contract for loading one month's operation counts and for picking out a window
 * of the most recent seven days from them.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.model.response.MonthOperateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.util.List;

interface MonthStatsPresenter extends Destroyable {

  List<MonthOperateResModel> getLastWeekData(List<MonthOperateResModel> data);

  void loadMonthOperate(String month);
}
