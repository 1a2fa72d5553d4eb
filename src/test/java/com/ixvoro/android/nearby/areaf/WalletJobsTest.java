/*
 * Robolectric tests that take the wallet through its screens: withdrawing with a pay password and
 * its lockout, setting and changing the pay password, recharging, binding and unbinding WeChat,
 * and the record page. Each checks the result on the session account's node or in the server's
 * walletRecords table. setUp starts a TestSession and clears the stored password-lock time, so
 * each test starts unlocked. typePassword enters a password digit by digit and then idles. next()
 * follows the intent a screen has just started, checks its target and builds that screen. Waiting
 * reuses CourierSettingJobsTest.idle().
 */
package com.ixvoro.android.nearby.areaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.wallet.SafeSettingActivity;
import com.ixvoro.android.nearby.ui.wallet.WalletActivity;
import com.ixvoro.android.nearby.ui.wallet.deal.DealRecordActivity;
import com.ixvoro.android.nearby.ui.wallet.password.modify.NewPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.modify.confirm.ConfirmPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.password.modify.validate.ModifyPayPwdActivity;
import com.ixvoro.android.nearby.ui.wallet.unbind.UnbindAccountActivity;
import com.ixvoro.android.nearby.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixvoro.android.nearby.ui.wallet.password.setup.confirm.ConfirmPayPasswordActivity;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargePreviewActivity;
import com.ixvoro.android.nearby.ui.wallet.withdraw.WithDrawActivity;
import com.ixvoro.android.nearby.widget.PasswordDialog;
import com.ixvoro.android.nearby.widget.PasswordTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs through their screens against the stand-in; only this test code puts money in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test has its own session.
     */
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        // SpConfig keeps the time of the last password lock, which the lockout test reads back.
        // Clearing it here keeps a lock from one test from blocking the password dialogs of
        // another.
        SpConfig.getInstance().clearWalletPasswordMillis();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /**
     * The wallet fields (walletBalance, tradePassword, weiXinName) live on the session's account
     * node. Values put here are what the screens load, and what the server saves shows up here.
     */
    private ObjectNode wallet() {
        return session.account();
    }

    /**
     * Sets one character per position of the PasswordTextView, from index 0 to the end. It then
     * idles so that any check started by the last digit, and its request, can finish.
     */
    private static void typePassword(PasswordTextView view, String password) throws InterruptedException {
        for (int i = 0; i < password.length(); i++) {
            view.setValue(i, password.substring(i, i + 1));
        }
        CourierSettingJobsTest.idle();
    }

    /** The screen that this one has started, opened from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // Takes the intent this screen started from Robolectric's queue. The assertion fails if
        // another screen was started. If none was started, the intent is null and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        CourierSettingJobsTest.idle();
        return activity;
    }

    @Test
    public void withdrawalLowersTheBalanceAndFiveWrongPasswordsLock() throws Exception {
        // A balance of 100, a stored pay password and a WeChat name, with the cached site marked
        // as having a trade password.
        wallet().put("walletBalance", "100").put("tradePassword", "135790").put("weiXinName", "Station WeChat");
        SiteInfo site = SiteManager.getInstance().getSiteInfo();
        site.isHasTradePwd = true;
        SiteManager.getInstance().setSiteInfo(site);
        // Opened as the wallet opens it, with the account names under keys that the screen does not read.
        Intent fromWallet = new Intent().putExtra("wx", "Station WeChat").putExtra("balance", "100").putExtra("rate", "0.006");
        // Built with the wallet's extras, the screen stays open rather than finishing at once.
        assertFalse(Robolectric.buildActivity(WithDrawActivity.class, fromWallet).setup().get().isFinishing());
        Intent intent = new Intent().putExtra("", "微信").putExtra("balance", "100").putExtra("rate", "0.006");
        Activity withdraw = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        TextView amount = withdraw.findViewById(R.id.et_amount);

        // 200 is more than the balance of 100, so confirming shows no password dialog.
        amount.setText("200");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);

        amount.setText("10");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With 10 withdrawn at a rate of 0.006, the fee is 10 × 0.006 = 0.06. The balance becomes
        // 100 − 10 − 0.06 = 89.94.
        typePassword(dialog.findViewById(R.id.actv_password), "135790");
        assertEquals(89.94, wallet().path("walletBalance").asDouble(), 0.001);
        // The withdrawal is also written to the server as the first walletRecords row, of kind
        // withdraw.
        assertEquals("withdraw", session.server.data().table("walletRecords").get(0).path("kind").asText());

        // Five wrong passwords in a row.
        for (int i = 0; i < 5; i++) {
            withdraw.findViewById(R.id.btn_confirm).performClick();
            typePassword(dialog.findViewById(R.id.actv_password), "000000");
        }
        // The lock time was set within the last minute.
        assertTrue(System.currentTimeMillis() - SpConfig.getInstance().getWalletPasswordMillis() < 60_000L);
        // While locked, confirming opens no password dialog, and the balance is still 89.94.
        withdraw.findViewById(R.id.btn_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        assertEquals(89.94, wallet().path("walletBalance").asDouble(), 0.001);
    }

    @Test
    public void payPasswordIsSavedOnlyWhenTypedTheSameTwice() throws Exception {
        // The new extra carries the password typed on the previous step, which the confirm screen
        // compares with what is typed here.
        Intent intent = new Intent().putExtra("new", "246810");
        Activity confirm = Robolectric.buildActivity(ConfirmPayPasswordActivity.class, intent).setup().get();
        typePassword(confirm.findViewById(R.id.password_view), "246811");
        // A different second entry shows a mismatch toast and closes the screen, and no password
        // reaches the server.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertFalse(wallet().has("tradePassword"));

        confirm = Robolectric.buildActivity(ConfirmPayPasswordActivity.class, intent).setup().get();
        typePassword(confirm.findViewById(R.id.password_view), "246810");
        // A matching entry saves asynchronously, so the test waits for the field. The site is then
        // flagged on the server as having a trade password.
        TestSession.await(() -> wallet().has("tradePassword"));
        assertEquals("246810", wallet().path("tradePassword").asText());
        assertTrue(session.account().path("site").path("isHasTradePwd").asBoolean());
    }

    @Test
    public void rechargeOrderStaysUnpaid() throws Exception {
        RechargePreviewActivity recharge = Robolectric.buildActivity(RechargePreviewActivity.class).setup().get();
        // recharge is called directly with a payment type and an amount, skipping the screen's own
        // inputs.
        recharge.recharge("PT02", "50");
        CourierSettingJobsTest.idle();
        JsonNode order = session.server.data().table("walletRecords").get(0);
        // The order is stored as unpaid for 50. The balance reads 0.0 because nothing was paid,
        // and a missing field also reads 0.0 through path().asDouble().
        assertEquals("unpaid", order.path("state").asText());
        assertEquals(50.0, order.path("amount").asDouble(), 0.001);
        assertEquals(0.0, wallet().path("walletBalance").asDouble(), 0.001);
        // The toast says WeChat is not installed, so payment is never made.
        assertEquals("未安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletShowsTheBalanceAndOpensTheRecord() throws Exception {
        wallet().put("walletBalance", "12.5");
        Activity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance string 12.5 is shown with two decimals as 12.50. The test polls because the
        // balance arrives asynchronously.
        TestSession.await(() -> "12.50".equals(((TextView) activity.findViewById(R.id.tv_balance)).getText().toString()));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.all_record));
        DealRecordActivity record = next(activity, DealRecordActivity.class);
        // The record screen puts its WebView as the first child of the webview container, and it
        // loads the server's /walletPage/record page.
        WebView page = (WebView) ((ViewGroup) record.findViewById(R.id.webview)).getChildAt(0);
        assertEquals(session.server.baseUrl() + "/walletPage/record", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void weChatAuthorisationBindsTheAccount() throws Exception {
        Activity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        CourierSettingJobsTest.idle();
        activity.findViewById(R.id.withdraw_layout).performClick();
        // With no account bound, tapping withdraw only shows a toast asking to bind one.
        assertEquals("需要绑定支付宝或微信才能提现", ShadowToast.getTextOfLatestToast());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx7Code";
        // A successful WeChat auth reply with code wx7Code is handed to the entry activity, as the
        // WeChat SDK would deliver it. The test waits until the server has stored a WeChat name.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        TestSession.await(() -> wallet().has("weiXinName"));
        CourierSettingJobsTest.idle();
        activity.findViewById(R.id.safe_setting_layout).performClick();
        // The safe-settings screen receives the bound name in its wx extra. The expected name ends
        // with wx7C, the first four characters of the code sent.
        assertEquals("微信用户wx7C", next(activity, SafeSettingActivity.class).getIntent().getStringExtra("wx"));
    }

    @Test
    public void unbindingNeedsThePayPassword() throws Exception {
        // Only a WeChat name is bound, along with a pay password.
        wallet().put("tradePassword", "135790").put("weiXinName", "Station WeChat");
        Activity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        CourierSettingJobsTest.idle();
        activity.findViewById(R.id.safe_setting_layout).performClick();
        Activity safe = next(activity, SafeSettingActivity.class);
        // With only WeChat bound, the second row is shown and the third is hidden.
        assertEquals(View.VISIBLE, safe.findViewById(R.id.second_row).getVisibility());
        assertEquals(View.GONE, safe.findViewById(R.id.third_row).getVisibility());
        safe.findViewById(R.id.second_row).performClick();
        Activity unbind = next(safe, UnbindAccountActivity.class);

        // A wrong password, confirmed in the dialog, leaves the WeChat name in place.
        typePassword(unbind.findViewById(R.id.password_view), "000000");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CourierSettingJobsTest.idle();
        assertEquals("Station WeChat", wallet().path("weiXinName").asText());
        // The right password removes the name on the server. The still-open safe-settings screen
        // then hides its second row.
        typePassword(unbind.findViewById(R.id.password_view), "135790");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CourierSettingJobsTest.idle();
        assertFalse(wallet().has("weiXinName"));
        assertEquals(View.GONE, safe.findViewById(R.id.second_row).getVisibility());
    }

    @Test
    public void payPasswordIsChangedAfterTheOldOneIsChecked() throws Exception {
        wallet().put("tradePassword", "135790");
        Activity modify = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        // A wrong old password gives an error toast and opens no next screen.
        typePassword(modify.findViewById(R.id.password_view), "000000");
        assertEquals("输入密码有误", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        // The right old password opens the screen for the new one.
        typePassword(modify.findViewById(R.id.password_view), "135790");
        Activity fresh = next(modify, NewPayPwdActivity.class);
        // A new password equal to the old one is refused with a toast.
        typePassword(fresh.findViewById(R.id.password_view), "135790");
        assertEquals("新支付密码不能和原支付密码一致", ShadowToast.getTextOfLatestToast());
        typePassword(fresh.findViewById(R.id.password_view), "864200");
        // A different new password opens the confirm screen, and typing it again saves it on the
        // server.
        Activity confirm = next(fresh, ConfirmPayPwdActivity.class);
        typePassword(confirm.findViewById(R.id.password_view), "864200");
        assertEquals("864200", wallet().path("tradePassword").asText());
    }
}
