/*
 * Registers the problem group's four activity routes, all keyed flat under /problem/, in the
 * caller's route table.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.problem.AbnormalProcessActivity;
import com.ixvoro.android.nearby.ui.problem.ProblemQueryActivity;
import com.ixvoro.android.nearby.ui.problem.ProblemSearchActivity;
import com.ixvoro.android.nearby.ui.problem.batch.BatchProblemActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

/**
 * ProblemSubmitActivity, from the same problem package, is not registered here; the manage group
 * routes it under /manage/.
 */
public class BestRoute$$Group$$problem implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/problem/AbnormalProcessActivity", RouteMeta.build("/problem/abnormalprocessactivity", "problem", AbnormalProcessActivity.class, RouteType.ACTIVITY));
    // BatchProblemActivity lives in problem.batch, but its key leaves out the batch segment.
    atlas.put("/problem/BatchProblemActivity", RouteMeta.build("/problem/batchproblemactivity", "problem", BatchProblemActivity.class, RouteType.ACTIVITY));
    atlas.put("/problem/ProblemQueryActivity", RouteMeta.build("/problem/problemqueryactivity", "problem", ProblemQueryActivity.class, RouteType.ACTIVITY));
    // Its RouteMeta path is /problem/problemsearchactivity, the key lowercased.
    atlas.put("/problem/ProblemSearchActivity", RouteMeta.build("/problem/problemsearchactivity", "problem", ProblemSearchActivity.class, RouteType.ACTIVITY));
  }
}
