package com.ixvoro.android.route;

import com.ixvoro.android.nearby.ui.my.person.BindNewPhoneActivity;
import com.ixvoro.android.nearby.ui.my.person.ModifyPhoneActivity;
import com.ixvoro.android.nearby.ui.my.person.PersonalDetailActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.routes.BestRoute$$Group$$forget;

/**
 * The account screens' routes: the generated forget table, and the person screens
 * as BestRoute$$Group$$my lists them (that table names screens still out of the build).
 */
public final class AreaARoutes {

    private AreaARoutes() {
    }

    public static void load() {
        StartRoutes.load();
        Router.loadRoot(groups -> {
            groups.put("forget", BestRoute$$Group$$forget.class);
            groups.put("my", My.class);
        });
    }

    public static class My implements com.ixvoro.android.route.template.IRouteGroup {
        @Override
        public void loadInto(java.util.Map<String, RouteMeta> atlas) {
            atlas.put("/my/person/PersonalDetailActivity", RouteMeta.build("/my/person/personaldetailactivity", "my", PersonalDetailActivity.class, RouteType.ACTIVITY));
            atlas.put("/my/person/ModifyPhoneActivity", RouteMeta.build("/my/person/modifyphoneactivity", "my", ModifyPhoneActivity.class, RouteType.ACTIVITY));
            atlas.put("/my/person/BindNewPhoneActivity", RouteMeta.build("/my/person/bindnewphoneactivity", "my", BindNewPhoneActivity.class, RouteType.ACTIVITY));
        }
    }
}
