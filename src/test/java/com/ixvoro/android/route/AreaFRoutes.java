package com.ixvoro.android.route;

import com.ixvoro.android.nearby.ui.wallet.SafeSettingActivity;
import com.ixvoro.android.nearby.ui.wallet.password.setup.SetupPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.setup.confirm.ConfirmPayPasswordActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;

/**
 * The pay-password setup screens' routes as BestRoute$$Group$$wallet lists them (that table names
 * screens still out of the build).
 */
public final class AreaFRoutes {

    private AreaFRoutes() {
    }

    public static void load() {
        Router.loadRoot(groups -> groups.put("wallet", Wallet.class));
    }

    public static class Wallet implements com.ixvoro.android.route.template.IRouteGroup {
        @Override
        public void loadInto(java.util.Map<String, RouteMeta> atlas) {
            atlas.put("/wallet/SafeSettingActivity", RouteMeta.build("/wallet/safesettingactivity", "wallet", SafeSettingActivity.class, RouteType.ACTIVITY));
            atlas.put("/wallet/password/setup/SetupPayPwdActivity", RouteMeta.build("/wallet/password/setup/setuppaypwdactivity", "wallet", SetupPayPwdActivity.class, RouteType.ACTIVITY));
            atlas.put("/wallet/password/setup/confirm/ConfirmPayPasswordActivity", RouteMeta.build("/wallet/password/setup/confirm/confirmpaypasswordactivity", "wallet", ConfirmPayPasswordActivity.class, RouteType.ACTIVITY));
        }
    }
}
