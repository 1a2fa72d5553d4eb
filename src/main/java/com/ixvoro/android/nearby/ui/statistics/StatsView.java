/*
 * Receives the detailed and total statistics; each method gets null when its own request fails,
 * regardless of the other.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.model.response.DetailedStatsResModel;
import com.ixvoro.android.nearby.model.response.TotalStatsResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface StatsView extends ViewContextProvider {

  void showDetailedStats(DetailedStatsResModel result);

  void showTotalStats(TotalStatsResModel result);
}
