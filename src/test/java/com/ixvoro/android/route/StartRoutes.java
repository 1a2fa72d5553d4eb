package com.ixvoro.android.route;

import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.nearby.ui.splash.OperationPageActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

/**
 * The start's three routes, entered into the real Router the way its root table does, while the
 * generated tables (route/routes/*) are out of the build: they name every screen of the app, and
 * most do not compile yet. Entries as in BestRoute$$Group$$login, main and splash.
 */
public final class StartRoutes {

    private StartRoutes() {
    }

    public static void load() {
        Router.loadRoot(groups -> {
            groups.put("login", Login.class);
            groups.put("main", Main.class);
            groups.put("splash", Splash.class);
        });
    }

    public static class Login implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/login/LoginActivity", RouteMeta.build("/login/loginactivity", "login", LoginActivity.class, RouteType.ACTIVITY));
        }
    }

    public static class Main implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/main/MainActivity", RouteMeta.build("/main/mainactivity", "main", MainActivity.class, RouteType.ACTIVITY));
        }
    }

    public static class Splash implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/splash/OperationPageActivity", RouteMeta.build("/splash/operationpageactivity", "splash", OperationPageActivity.class, RouteType.ACTIVITY));
        }
    }
}
