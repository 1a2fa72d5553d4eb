/*
 * Registers the statistic group's four activity routes in the caller's route table, all keyed flat
 * under /statistic/ with group statistic. BarChartHorizontalActivity, from the
 * statistics.horizontal package, is routed by the chart group instead.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.statistics.StatisticFilterActivity;
import com.ixvoro.android.nearby.ui.statistics.StatisticSendFilterActivity;
import com.ixvoro.android.nearby.ui.statistics.courier.StatisticsCourierActivity;
import com.ixvoro.android.nearby.ui.statistics.courier.detail.StatisticsCourierDetailActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$statistic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/statistic/StatisticFilterActivity", RouteMeta.build("/statistic/statisticfilteractivity", "statistic", StatisticFilterActivity.class, RouteType.ACTIVITY));
    atlas.put("/statistic/StatisticSendFilterActivity", RouteMeta.build("/statistic/statisticsendfilteractivity", "statistic", StatisticSendFilterActivity.class, RouteType.ACTIVITY));
    // StatisticsCourierActivity is from statistics.courier, but the key drops that sub-path and
    // uses the group spelling statistic, without the s.
    atlas.put("/statistic/StatisticsCourierActivity", RouteMeta.build("/statistic/statisticscourieractivity", "statistic", StatisticsCourierActivity.class, RouteType.ACTIVITY));
    // The detail screen's class sits two packages deeper, in statistics.courier.detail, yet its
    // key is also flat.
    atlas.put("/statistic/StatisticsCourierDetailActivity", RouteMeta.build("/statistic/statisticscourierdetailactivity", "statistic", StatisticsCourierDetailActivity.class, RouteType.ACTIVITY));
  }
}
