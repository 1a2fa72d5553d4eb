package com.ixvoro.android.nearby.ui.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.sms.notify.MassNotifyActivity;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseActivity;
import com.ixvoro.android.nearby.widget.PasswordDialog;
import com.ixvoro.android.nearby.widget.PasswordTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SmsJobsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void balanceScreenShowsTheSitesSmsLeft() throws Exception {
        Activity sms = Robolectric.buildActivity(SmsActivity.class).setup().get();
        TextView left = sms.findViewById(R.id.sms_left_text);
        Backend.idleUntil(() -> "120".contentEquals(left.getText()));
        assertEquals("120", left.getText().toString());
    }

    @Test
    public void batchNoticeForTodaySpendsOneSmsPerParcel() throws Exception {
        Activity notify = Robolectric.buildActivity(MassNotifyActivity.class).setup().get();
        TextView today = notify.findViewById(R.id.today_count);
        Backend.idleUntil(() -> "2".contentEquals(today.getText()));
        assertEquals("2", today.getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        notify.findViewById(R.id.today_button).performClick();
        Thread.sleep(600);
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != loading);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idleUntil(() -> backend.account().path("smsBalance").asInt() != 120);
        assertEquals(118, backend.account().path("smsBalance").asInt());
    }

    private static Activity purchaseScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsPurchaseActivity.class).putExtra("type", "sms");
        Activity screen = Robolectric.buildActivity(SmsPurchaseActivity.class, intent).setup().get();
        TextView count = screen.findViewById(R.id.count_text);
        TextView balance = screen.findViewById(R.id.balance_text);
        Backend.idleUntil(() -> "1000".contentEquals(count.getText()) && balance.getText().length() > 0);
        return screen;
    }

    @Test
    public void purchaseWithTooLittleMoneyIsRefused() throws Exception {
        // ToastUtil drops a short toast within a second of the last one, which an earlier test may have shown.
        Thread.sleep(1000);
        purchaseScreen().findViewById(R.id.pay_button).performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(120, backend.account().path("smsBalance").asInt());
    }

    @Test
    public void fiveWrongPayPasswordsLockPaying() throws Exception {
        backend.account().putObject("wallet").put("balance", 100.0).put("tradePassword", "135790");
        SiteManager.getInstance().getSiteInfo().isHasTradePwd = true;
        Activity screen = purchaseScreen();
        for (int i = 0; i < 5; i++) {
            enterPassword(screen, "000000");
            Backend.idleUntil(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        assertEquals(120, backend.account().path("smsBalance").asInt());
        screen.findViewById(R.id.pay_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
    }

    private static void enterPassword(Activity screen, String password) throws InterruptedException {
        screen.findViewById(R.id.pay_button).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        PasswordTextView digits = ShadowDialog.getLatestDialog().findViewById(R.id.actv_password);
        for (int i = 0; i < password.length(); i++) {
            digits.setValue(i, password.substring(i, i + 1));
        }
    }
}
