/*
 * Fills the caller's route table with the wallet group's eleven activity routes. Keys mirror the
 * classes' package paths under /wallet/, such as deal, recharge, unbind, withdraw and the password
 * setup and modify branches, and every RouteMeta carries group wallet, the root table's key for
 * this class.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.wallet.SafeSettingActivity;
import com.ixvoro.android.nearby.ui.wallet.WalletActivity;
import com.ixvoro.android.nearby.ui.wallet.deal.DealRecordActivity;
import com.ixvoro.android.nearby.ui.wallet.password.modify.NewPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.modify.confirm.ConfirmPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.modify.validate.ModifyPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.setup.SetupPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.setup.confirm.ConfirmPayPasswordActivity;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargePreviewActivity;
import com.ixvoro.android.nearby.ui.wallet.unbind.UnbindAccountActivity;
import com.ixvoro.android.nearby.ui.wallet.withdraw.WithDrawActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$wallet implements IRouteGroup {
  /**
   * Eleven distinct keys are put; a second call replaces them, and a null map throws
   * NullPointerException at the first put, before any entry is stored.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/SafeSettingActivity", RouteMeta.build("/wallet/safesettingactivity", "wallet", SafeSettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/wallet/WalletActivity", RouteMeta.build("/wallet/walletactivity", "wallet", WalletActivity.class, RouteType.ACTIVITY));
    atlas.put("/wallet/deal/DealRecordActivity", RouteMeta.build("/wallet/deal/dealrecordactivity", "wallet", DealRecordActivity.class, RouteType.ACTIVITY));
    // The password screens are split between modify and setup branches, each with a confirm step
    // one segment deeper, e.g. /wallet/password/modify/confirm/.
    atlas.put("/wallet/password/modify/NewPayPwdActivity", RouteMeta.build("/wallet/password/modify/newpaypwdactivity", "wallet", NewPayPwdActivity.class, RouteType.ACTIVITY));
    // RouteMeta receives this five-segment key fully lowercased, as
    // /wallet/password/modify/confirm/confirmpaypwdactivity.
    atlas.put("/wallet/password/modify/confirm/ConfirmPayPwdActivity", RouteMeta.build("/wallet/password/modify/confirm/confirmpaypwdactivity", "wallet", ConfirmPayPwdActivity.class, RouteType.ACTIVITY));
    // ModifyPayPwdActivity's key keeps the validate segment from its package, so its path sits one
    // level deeper than NewPayPwdActivity's.
    atlas.put("/wallet/password/modify/validate/ModifyPayPwdActivity", RouteMeta.build("/wallet/password/modify/validate/modifypaypwdactivity", "wallet", ModifyPayPwdActivity.class, RouteType.ACTIVITY));
    atlas.put("/wallet/password/setup/SetupPayPwdActivity", RouteMeta.build("/wallet/password/setup/setuppaypwdactivity", "wallet", SetupPayPwdActivity.class, RouteType.ACTIVITY));
    // The setup branch names its confirm screen ConfirmPayPasswordActivity, a different class from
    // the modify branch's ConfirmPayPwdActivity.
    atlas.put("/wallet/password/setup/confirm/ConfirmPayPasswordActivity", RouteMeta.build("/wallet/password/setup/confirm/confirmpaypasswordactivity", "wallet", ConfirmPayPasswordActivity.class, RouteType.ACTIVITY));
    atlas.put("/wallet/recharge/RechargePreviewActivity", RouteMeta.build("/wallet/recharge/rechargepreviewactivity", "wallet", RechargePreviewActivity.class, RouteType.ACTIVITY));
    atlas.put("/wallet/unbind/UnbindAccountActivity", RouteMeta.build("/wallet/unbind/unbindaccountactivity", "wallet", UnbindAccountActivity.class, RouteType.ACTIVITY));
    // Lowercasing folds WithDrawActivity to withdrawactivity, giving the RouteMeta path
    // /wallet/withdraw/withdrawactivity.
    atlas.put("/wallet/withdraw/WithDrawActivity", RouteMeta.build("/wallet/withdraw/withdrawactivity", "wallet", WithDrawActivity.class, RouteType.ACTIVITY));
  }
}
