/*
 * Fills the coin group's eight routes into the caller's table. Keys include nested segments such
 * as store, store2 and ticket, yet all are filed under the single group name coin, which is the
 * string the root table maps to this class.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.coin.InviteRecordActivity;
import com.ixvoro.android.nearby.ui.coin.InviteShareActivity;
import com.ixvoro.android.nearby.ui.coin.NearbyCoinActivity;
import com.ixvoro.android.nearby.ui.coin.VoucherActivity;
import com.ixvoro.android.nearby.ui.coin.WriteInviteCodeActivity;
import com.ixvoro.android.nearby.ui.coin.store.ExchangeRecordActivity;
import com.ixvoro.android.nearby.ui.coin.store2.LaiQuMallActivity;
import com.ixvoro.android.nearby.ui.coin.ticket.TicketsActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$coin implements IRouteGroup {
  /**
   * Each put replaces any earlier value for the same key, so loading the group twice still leaves
   * one entry per key, eight from this group rather than sixteen.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coin/InviteRecordActivity", RouteMeta.build("/coin/inviterecordactivity", "coin", InviteRecordActivity.class, RouteType.ACTIVITY));
    atlas.put("/coin/InviteShareActivity", RouteMeta.build("/coin/inviteshareactivity", "coin", InviteShareActivity.class, RouteType.ACTIVITY));
    atlas.put("/coin/NearbyCoinActivity", RouteMeta.build("/coin/nearbycoinactivity", "coin", NearbyCoinActivity.class, RouteType.ACTIVITY));
    atlas.put("/coin/VoucherActivity", RouteMeta.build("/coin/voucheractivity", "coin", VoucherActivity.class, RouteType.ACTIVITY));
    atlas.put("/coin/WriteInviteCodeActivity", RouteMeta.build("/coin/writeinvitecodeactivity", "coin", WriteInviteCodeActivity.class, RouteType.ACTIVITY));
    atlas.put("/coin/store/ExchangeRecordActivity", RouteMeta.build("/coin/store/exchangerecordactivity", "coin", ExchangeRecordActivity.class, RouteType.ACTIVITY));
    // A lookup by this key yields LaiQuMallActivity; the key's last segment names a different
    // class, so trace this screen by its key, not by its class name.
    atlas.put("/coin/store2/NearbyStoreActivity", RouteMeta.build("/coin/store2/nearbystoreactivity", "coin", LaiQuMallActivity.class, RouteType.ACTIVITY));
    atlas.put("/coin/ticket/TicketsActivity", RouteMeta.build("/coin/ticket/ticketsactivity", "coin", TicketsActivity.class, RouteType.ACTIVITY));
  }
}
