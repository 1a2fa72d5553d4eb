package com.ixvoro.android.nearby.ui.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.model.request.SmsPurchaseReqModel;
import com.ixvoro.android.nearby.model.response.GoodsMngVoResModel;
import com.ixvoro.android.nearby.model.response.SmsPurchaseResModel;
import com.ixvoro.android.nearby.ui.sms.notify.MassNotifyActivity;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchasePresenter2;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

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

    /** The purchase as SmsPurchaseActivity submits it, through its presenter and the pay password's RSA step. */
    @Test
    public void purchaseNeedsTheRightPasswordAndEnoughMoney() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        backend.account().put("tradePassword", "135790");
        Outcome outcome = new Outcome(host);
        SmsPurchasePresenter2 presenter = new SmsPurchasePresenter2(outcome);

        assertEquals("2501", outcome.buy(presenter, "000000"));
        assertEquals("2510", outcome.buy(presenter, "135790"));
        assertEquals(120, backend.account().path("smsBalance").asInt());

        backend.account().put("walletBalance", "50");
        assertEquals("ok", outcome.buy(presenter, "135790"));
        assertEquals(1120, backend.account().path("smsBalance").asInt());
        assertEquals("5.00", backend.account().path("walletBalance").asText());
    }

    private static final class Outcome implements SmsPurchaseView {
        final Context context;
        String result;

        Outcome(Context context) {
            this.context = context;
        }

        String buy(SmsPurchasePresenter2 presenter, String password) throws InterruptedException {
            result = null;
            SmsPurchaseReqModel req = new SmsPurchaseReqModel();
            req.smsPlanId = 801;
            req.count = 1000;
            req.amount = 45;
            req.tradePassword = password;
            presenter.purchaseSms(req);
            Backend.idleUntil(() -> result != null);
            assertNotNull(result);
            return result;
        }

        @Override
        public void setBalance(String balance) {
        }

        @Override
        public void setPackages(List<GoodsMngVoResModel> models) {
        }

        @Override
        public void setPurchaseResult(SmsPurchaseResModel model) {
            result = "ok";
        }

        @Override
        public void setPurchaseError(String code, String message) {
            result = code;
        }

        @Override
        public Context getViewContext() {
            return context;
        }
    }
}
