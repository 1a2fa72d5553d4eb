/*
 * Drives the inbound scan screen against a TestSession. setUp sets the site's shelf numbering, bar
 * gun mode and a saved inbound bill draft, then launches the screen with a shelf and a code. One
 * test sends a PDA scan broadcast and the other types a waybill into the manual add dialog. Each
 * test then waits until the repository holds an order for that waybill.
 */
package com.ixvoro.android.nearby.pda;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.scan.InboundScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A PDA's scan broadcast and a typed waybill number reach the inbound scan screen's handler. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenInputTest {
    private TestSession session;
    private InboundScanActivity screen;

    /**
     * Settings and the draft are written before the activity is built, so they are in place when
     * it starts.
     */
    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        // Sets shelfNumType to custom in the shared site info's configs.
        SiteManager.getInstance().getSiteInfo().getConfigs().put("shelfNumType", "custom");
        SpConfig.getInstance().setInboundBarGunMode(true); // the user chose the bar gun (PDA) mode
        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN1";
        bill.companyCode = "BESTEXP";
        // Bill IN1 of company BESTEXP is saved as the inbound bill draft.
        SpConfig.getInstance().saveInBoundBillDraft(bill);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboundScanActivity.class)
                .putExtra(InboundScanActivity.KEY_SHELF, "A").putExtra(InboundScanActivity.KEY_CODE, "0001");
        screen = Robolectric.buildActivity(InboundScanActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the session started in setUp after each test.
        session.stop();
    }

    @Test
    public void pdaBroadcastIsBookedIn() throws Exception {
        // Uses the broadcast action and data extra the scan receiver listens for, with a trailing
        // newline on the data.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.ixvoro.android.receivescanaction").putExtra("data", "7000000001\n"));
        // Booking is asynchronous, so the test waits for the order to appear instead of checking
        // at once.
        assertTrue(TestSession.await(() -> InBoundOrderRepository.findByBillCode("7000000001") != null));
    }

    @Test
    public void typedWaybillIsBookedIn() throws Exception {
        Toolbar bar = screen.findViewById(R.id.mainToolbar);
        // Fires the manual add toolbar item the way a tap would.
        bar.getMenu().performIdentifierAction(R.id.action_manual_add, 0);
        // The dialog can appear after a delay, so this waits until it exists and contains the bill
        // code field.
        TestSession.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_bill_code) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bill_code)).setText("7000000002");
        // Confirming the dialog submits the typed number, which is then checked the same way as
        // the broadcast.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSession.await(() -> InBoundOrderRepository.findByBillCode("7000000002") != null));
    }
}
