package com.ixvoro.android.nearby.areaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet jobs through their screens against the stand-in; only this test code puts money in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private final AreaFSession session = new AreaFSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.driver.stop();
    }

    private ObjectNode wallet() {
        return session.account();
    }

    private void typePassword(PasswordTextView view, String password) {
        for (int i = 0; i < password.length(); i++) {
            view.setValue(i, password.substring(i, i + 1));
        }
        session.driver.idle();
    }

    @Test
    public void withdrawalLowersTheBalanceAndFiveWrongPasswordsLock() {
        wallet().put("walletBalance", "100").put("tradePassword", "135790").put("weiXinName", "Station WeChat");
        SiteInfo site = SiteManager.getInstance().getSiteInfo();
        site.isHasTradePwd = true;
        SiteManager.getInstance().setSiteInfo(site);
        Intent intent = new Intent().putExtra("", "微信").putExtra("balance", "100").putExtra("rate", "0.006");
        Activity withdraw = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        TextView amount = withdraw.findViewById(R.id.et_amount);

        amount.setText("200");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);

        amount.setText("10");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        typePassword(dialog.findViewById(R.id.actv_password), "135790");
        assertEquals(89.94, wallet().path("walletBalance").asDouble(), 0.001);
        assertEquals("withdraw", session.driver.server.data().table("walletRecords").get(0).path("kind").asText());

        for (int i = 0; i < 5; i++) {
            withdraw.findViewById(R.id.btn_confirm).performClick();
            typePassword(dialog.findViewById(R.id.actv_password), "000000");
        }
        assertTrue(System.currentTimeMillis() - SpConfig.getInstance().getWalletPasswordMillis() < 60_000L);
        withdraw.findViewById(R.id.btn_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        assertEquals(89.94, wallet().path("walletBalance").asDouble(), 0.001);
    }

    @Test
    public void payPasswordIsSavedOnlyWhenTypedTheSameTwice() {
        Intent intent = new Intent().putExtra("new", "246810");
        Activity confirm = Robolectric.buildActivity(ConfirmPayPasswordActivity.class, intent).setup().get();
        typePassword(confirm.findViewById(R.id.password_view), "246811");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertFalse(wallet().has("tradePassword"));

        confirm = Robolectric.buildActivity(ConfirmPayPasswordActivity.class, intent).setup().get();
        typePassword(confirm.findViewById(R.id.password_view), "246810");
        assertEquals("246810", wallet().path("tradePassword").asText());
        assertTrue(session.account().path("site").path("isHasTradePwd").asBoolean());
    }

    @Test
    public void rechargeOrderStaysUnpaid() {
        RechargePreviewActivity recharge = Robolectric.buildActivity(RechargePreviewActivity.class).setup().get();
        recharge.recharge("PT02", "50");
        session.driver.idle();
        JsonNode order = session.driver.server.data().table("walletRecords").get(0);
        assertEquals("unpaid", order.path("state").asText());
        assertEquals(50.0, order.path("amount").asDouble(), 0.001);
        assertEquals(0.0, wallet().path("walletBalance").asDouble(), 0.001);
        assertEquals("未安装微信，请安装后重试", ShadowToast.getTextOfLatestToast());
    }
}
