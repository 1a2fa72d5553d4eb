/*
 * Registers the photo group's two screens in the caller's route table, each as an ACTIVITY under
 * group photo.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.outbound.OutBoundPhotoActivity;
import com.ixvoro.android.nearby.ui.photo.PhotoActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$photo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // OutBoundPhotoActivity belongs to the outbound package, but this route files it under /photo/
    // and group photo.
    atlas.put("/photo/OutBoundPhotoActivity", RouteMeta.build("/photo/outboundphotoactivity", "photo", OutBoundPhotoActivity.class, RouteType.ACTIVITY));
    atlas.put("/photo/PhotoActivity", RouteMeta.build("/photo/photoactivity", "photo", PhotoActivity.class, RouteType.ACTIVITY));
  }
}
