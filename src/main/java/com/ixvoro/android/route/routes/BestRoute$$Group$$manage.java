/*
 * Fills the caller's route table with the manage group's eight goods-management screens. Classes
 * are drawn from manage, its detail, edit, mergelist and search sub-packages, and the problem
 * package, but every key is flat under /manage/ with no sub-path, and each RouteMeta carries group
 * manage.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.manage.GoodsManageActivity;
import com.ixvoro.android.nearby.ui.manage.MessageFailureActivity;
import com.ixvoro.android.nearby.ui.manage.detail.GoodsDetailActivity;
import com.ixvoro.android.nearby.ui.manage.edit.GoodsDetailEditActivity;
import com.ixvoro.android.nearby.ui.manage.edit.GoodsEditShelfScanActivity;
import com.ixvoro.android.nearby.ui.manage.mergelist.MergeListActivity;
import com.ixvoro.android.nearby.ui.manage.search.GoodsSearchActivity;
import com.ixvoro.android.nearby.ui.problem.ProblemSubmitActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$manage implements IRouteGroup {
  /**
   * Put order has no effect on lookups under the Map contract; a repeated call overwrites the same
   * eight keys instead of adding entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/manage/GoodsDetailActivity", RouteMeta.build("/manage/goodsdetailactivity", "manage", GoodsDetailActivity.class, RouteType.ACTIVITY));
    atlas.put("/manage/GoodsDetailEditActivity", RouteMeta.build("/manage/goodsdetaileditactivity", "manage", GoodsDetailEditActivity.class, RouteType.ACTIVITY));
    // Although the class sits in the manage.edit package, its key has no edit segment.
    atlas.put("/manage/GoodsEditShelfScanActivity", RouteMeta.build("/manage/goodseditshelfscanactivity", "manage", GoodsEditShelfScanActivity.class, RouteType.ACTIVITY));
    atlas.put("/manage/GoodsManageActivity", RouteMeta.build("/manage/goodsmanageactivity", "manage", GoodsManageActivity.class, RouteType.ACTIVITY));
    atlas.put("/manage/GoodsSearchActivity", RouteMeta.build("/manage/goodssearchactivity", "manage", GoodsSearchActivity.class, RouteType.ACTIVITY));
    atlas.put("/manage/MergeListActivity", RouteMeta.build("/manage/mergelistactivity", "manage", MergeListActivity.class, RouteType.ACTIVITY));
    atlas.put("/manage/MessageFailureActivity", RouteMeta.build("/manage/messagefailureactivity", "manage", MessageFailureActivity.class, RouteType.ACTIVITY));
    // ProblemSubmitActivity comes from the problem package yet is routed in manage, so it is
    // reached through /manage/ProblemSubmitActivity, not a /problem/ path.
    atlas.put("/manage/ProblemSubmitActivity", RouteMeta.build("/manage/problemsubmitactivity", "manage", ProblemSubmitActivity.class, RouteType.ACTIVITY));
  }
}
