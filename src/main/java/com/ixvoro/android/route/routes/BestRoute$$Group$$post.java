/*
 * Loads the post group's nineteen activity routes into the caller's path-to-RouteMeta map. Keys
 * sit at /post/ or under the modify, newOrder, order, search, senderVerify and service sub-paths,
 * and every RouteMeta carries group post, the string the root table uses for this class. Several
 * keys do not mirror their class's package, so find a screen by its key rather than by its
 * package.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.post.FillRelatedInfoActivity;
import com.ixvoro.android.nearby.ui.post.MailOrderSuccessActivity;
import com.ixvoro.android.nearby.ui.post.PostQrCodeActivity;
import com.ixvoro.android.nearby.ui.post.SelectPostTypeActivity;
import com.ixvoro.android.nearby.ui.post.edit.PostEditActivity;
import com.ixvoro.android.nearby.ui.post.modify.ModifyBindCodeActivity;
import com.ixvoro.android.nearby.ui.post.modify.ModifyPostServiceActivity;
import com.ixvoro.android.nearby.ui.post.newOrder.PostNewOrderActivity;
import com.ixvoro.android.nearby.ui.post.order.PostOrderActivity;
import com.ixvoro.android.nearby.ui.post.order.SpPostOrderActivity;
import com.ixvoro.android.nearby.ui.post.order.detail.PostOrderDetailActivity;
import com.ixvoro.android.nearby.ui.post.order.discount.coupon.DiscountCouponScanActivity;
import com.ixvoro.android.nearby.ui.post.order.discount.record.DiscountCouponUseRecordActivity;
import com.ixvoro.android.nearby.ui.post.order.discount.use.DiscountCouponUseActivity;
import com.ixvoro.android.nearby.ui.post.order.manager.MailOrderManagerActivity;
import com.ixvoro.android.nearby.ui.post.order.manager.PrinterManagerActivity;
import com.ixvoro.android.nearby.ui.post.search.SearchOrderActivity;
import com.ixvoro.android.nearby.ui.post.senderVerify.SenderRealVerifyActivity;
import com.ixvoro.android.nearby.ui.post.service.PostServiceActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$post implements IRouteGroup {
  /**
   * Nineteen distinct keys go in; repeating the call replaces them rather than adding more, and a
   * null map throws NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three discount-coupon screens come from post.order.discount sub-packages but are keyed
    // flat under /post/.
    atlas.put("/post/DiscountCouponScanActivity", RouteMeta.build("/post/discountcouponscanactivity", "post", DiscountCouponScanActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/DiscountCouponUseActivity", RouteMeta.build("/post/discountcouponuseactivity", "post", DiscountCouponUseActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/DiscountCouponUseRecordActivity", RouteMeta.build("/post/discountcouponuserecordactivity", "post", DiscountCouponUseRecordActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/FillRelatedInfoActivity", RouteMeta.build("/post/fillrelatedinfoactivity", "post", FillRelatedInfoActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/MailOrderSuccessActivity", RouteMeta.build("/post/mailordersuccessactivity", "post", MailOrderSuccessActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/PostEditActivity", RouteMeta.build("/post/posteditactivity", "post", PostEditActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/PostQrCodeActivity", RouteMeta.build("/post/postqrcodeactivity", "post", PostQrCodeActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/SelectPostTypeActivity", RouteMeta.build("/post/selectposttypeactivity", "post", SelectPostTypeActivity.class, RouteType.ACTIVITY));
    // ModifyBindCodeActivity and the next entry come from post.modify, which matches their key's
    // modify segment.
    atlas.put("/post/modify/ModifyBindCodeActivity", RouteMeta.build("/post/modify/modifybindcodeactivity", "post", ModifyBindCodeActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/modify/ModifyPostServiceActivity", RouteMeta.build("/post/modify/modifypostserviceactivity", "post", ModifyPostServiceActivity.class, RouteType.ACTIVITY));
    // PostOrderDetailActivity lives in post.order.detail, yet its key is under /post/modify/, so
    // callers must use this modify path to reach it.
    atlas.put("/post/modify/PostOrderDetailActivity", RouteMeta.build("/post/modify/postorderdetailactivity", "post", PostOrderDetailActivity.class, RouteType.ACTIVITY));
    // Lowercasing applies to every segment, so /post/newOrder/PostNewOrderActivity yields the
    // RouteMeta path /post/neworder/postneworderactivity.
    atlas.put("/post/newOrder/PostNewOrderActivity", RouteMeta.build("/post/neworder/postneworderactivity", "post", PostNewOrderActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/order/PostOrderActivity", RouteMeta.build("/post/order/postorderactivity", "post", PostOrderActivity.class, RouteType.ACTIVITY));
    // SpPostOrderActivity shares the post.order package and the /post/order/ prefix with
    // PostOrderActivity above.
    atlas.put("/post/order/SpPostOrderActivity", RouteMeta.build("/post/order/sppostorderactivity", "post", SpPostOrderActivity.class, RouteType.ACTIVITY));
    // Two manager screens share the /post/order/manager/ prefix, a four-segment key folded whole
    // to lowercase for the path.
    atlas.put("/post/order/manager/MailOrderManagerActivity", RouteMeta.build("/post/order/manager/mailordermanageractivity", "post", MailOrderManagerActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/order/manager/PrinterManagerActivity", RouteMeta.build("/post/order/manager/printermanageractivity", "post", PrinterManagerActivity.class, RouteType.ACTIVITY));
    atlas.put("/post/search/SearchOrderActivity", RouteMeta.build("/post/search/searchorderactivity", "post", SearchOrderActivity.class, RouteType.ACTIVITY));
    // senderVerify likewise becomes senderverify in the lowercased path, while the key keeps the
    // capital V.
    atlas.put("/post/senderVerify/SenderRealVerifyActivity", RouteMeta.build("/post/senderverify/senderrealverifyactivity", "post", SenderRealVerifyActivity.class, RouteType.ACTIVITY));
    // This PostServiceActivity is the post.service class; the my group routes a different class of
    // the same simple name under /my/PostServiceActivity.
    atlas.put("/post/service/PostServiceActivity", RouteMeta.build("/post/service/postserviceactivity", "post", PostServiceActivity.class, RouteType.ACTIVITY));
  }
}
