/*
 * Tests InboundScanActivity, which turns scanned waybills into pending InBoundOrder rows and list
 * items, against a TestSession. setUp starts the session, clears the order table, sets the custom
 * shelf-number rule, saves a draft bill and builds the screen on shelf A with start code 0001.
 * Some tests rebuild the screen on shelf D under the account's seeded rule. scan() feeds a code
 * through onScanResult and waits for the list adapter to grow. Uploads, batch creation, pending
 * returns and the labelled-receiver prompt are then checked through server tables and other
 * activities.
 */
package com.ixvoro.android.nearby.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;

import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.inbound.bill.create.InBoundBillCreateActivity;
import com.ixvoro.android.nearby.ui.inbound.list.InBoundListActivity;
import com.ixvoro.android.nearby.ui.retreat.WaitRetreatListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * C2: waybills scanned in on the inbound scan screen, logged in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundScanTest {
    private TestSession session;
    /**
     * Reassigned by tests that need another shelf; scan() feeds whichever screen is current.
     */
    private InboundScanActivity screen;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        DaoSessionProvider.getDaoSession().getInBoundOrderDao().deleteAll(); // the database outlives a test
        SiteManager.getInstance().getSiteInfo().getConfigs().put("shelfNumType", "custom");

        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN1";
        bill.companyCode = "BESTEXP";
        SpConfig.getInstance().saveInBoundBillDraft(bill);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboundScanActivity.class)
                .putExtra(InboundScanActivity.KEY_SHELF, "A").putExtra(InboundScanActivity.KEY_CODE, "0001");
        screen = Robolectric.buildActivity(InboundScanActivity.class, intent).setup().get();
        // Runs posted main-thread work so the screen has finished starting up before the first
        // scan.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void scannedWaybillsAreStoredWithTheirShelfNumbersAndARepeatIsRefused() throws Exception {
        scan("7000000001");
        scan("7000000002");
        InBoundOrder first = InBoundOrderRepository.findByBillCode("7000000001");
        InBoundOrder second = InBoundOrderRepository.findByBillCode("7000000002");
        assertEquals("0001", first.customCode);
        assertEquals("13700000002", first.receiverPhone);
        assertEquals("0002", second.customCode);

        // The repeat is refused: scan()'s wait never sees the list grow, and the list stays at
        // two.
        scan("7000000001");
        assertEquals(2, screen.getListAdapter().getItems().size());
    }

    @Test
    public void theSeededWeekRuleNumbersTheStoredParcels() throws Exception {
        // Swaps the custom rule set in setUp for the shelfNumType seeded on the logged-in account.
        SiteManager.getInstance().getSiteInfo().getConfigs()
                .put("shelfNumType", session.account().path("site").path("configs").path("shelfNumType").asText());
        // Shelf D holds no parcel yet: its serials start at 001 after the weekday.
        screen = Robolectric.buildActivity(InboundScanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InboundScanActivity.class).putExtra(InboundScanActivity.KEY_SHELF, "D")).setup().get();
        scan("7000000001");
        scan("7000000002");
        // getValue runs from 1 for Monday to 7 for Sunday, so on a Wednesday the second parcel's
        // code is 3002.
        String day = String.valueOf(LocalDate.now().getDayOfWeek().getValue());
        assertEquals(day + "002", InBoundOrderRepository.findByBillCode("7000000002").customCode);

        // The inbound list's upload button sends the pending orders; the local list emptying marks
        // the upload as done, after which the server rows carry the shelf name and number.
        Robolectric.buildActivity(InBoundListActivity.class).setup().get().findViewById(R.id.upload_button).performClick();
        TestSession.await(() -> InBoundOrderRepository.loadOrdersByType("all", null).isEmpty());
        assertEquals("D", session.row("7000000001").path("shelfName").asText());
        assertEquals(day + "001", session.row("7000000001").path("shelfNum").asText());
        assertEquals(day + "002", session.row("7000000002").path("shelfNum").asText());
    }

    @Test
    public void aBatchsTypedStartCodeNumbersItsFirstParcel() throws Exception {
        SiteManager.getInstance().getSiteInfo().getConfigs()
                .put("shelfNumType", session.account().path("site").path("configs").path("shelfNumType").asText());
        // Shelf D has to exist on the server and be the chosen shelf before the create screen
        // loads its start code.
        session.server.data().table("shelves").add("D");
        SpConfig.getInstance().setShelfName("D");
        String day = String.valueOf(LocalDate.now().getDayOfWeek().getValue());
        InBoundBillCreateActivity create = Robolectric.buildActivity(InBoundBillCreateActivity.class).setup().get();
        EditText start = create.findViewById(R.id.start_code_edit);
        // The create screen first fills in the start code for an empty shelf: the weekday followed
        // by 001.
        assertTrue(TestSession.await(() -> (day + "001").equals(start.getText().toString())));
        // The typed 005 replaces it; the server's shelfNums table then gets a row for D, and the
        // scan below numbers its first parcel 005 rather than 001.
        start.setText(day + "005");
        assertTrue(TestSession.await(() -> session.server.data().find("shelfNums", "shelfName", "D") != null));
        TextView preview = create.findViewById(R.id.preview_text);
        // The preview text ends with the shelf name and the new code, D-<day>005.
        assertTrue(TestSession.await(() -> preview.getText().toString().endsWith("凭D-" + day + "005取件。")));

        screen = Robolectric.buildActivity(InboundScanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InboundScanActivity.class).putExtra(InboundScanActivity.KEY_SHELF, "D")).setup().get();
        scan("7000000001");
        assertEquals(day + "005", InBoundOrderRepository.findByBillCode("7000000001").customCode);
    }

    @Test
    public void anInterceptScannedInIsAPendingReturnBeforeItIsUploaded() throws Exception {
        // Marks 7000000002 as an intercept for site S10001, so its lookup comes back with
        // intercept as the bill type.
        session.server.data().table("specialBills").addObject().put("siteCode", "S10001").put("billCode", "7000000002")
                .put("billTypeCode", "intercept").put("billTypeName", "拦截件");
        scan("7000000002");
        assertEquals("intercept", InBoundOrderRepository.findByBillCode("7000000002").billTypeCode);
        // Where its snackbar leads: the pending returns of its bill code.
        Activity pending = Robolectric.buildActivity(WaitRetreatListActivity.class,
                new Intent().putExtra("bill_code", "7000000002")).setup().get();
        // The pending-returns screen fills its rows later, so the wait checks that the view exists
        // before reading its text.
        assertTrue(TestSession.await(() -> pending.findViewById(R.id.tv_bill_code) != null
                && "7000000002".contentEquals(((TextView) pending.findViewById(R.id.tv_bill_code)).getText())));
        assertEquals("拦截件", ((TextView) pending.findViewById(R.id.tv_back_reason)).getText().toString());
    }

    @Test
    public void aCodeOutsideTheCompanysRulesIsNotLookedUp() throws Exception {
        // This code fails the company's rules, so nothing is looked up or stored, the list stays
        // empty and scan()'s wait runs out.
        scan("9000000001");
        assertNull(InBoundOrderRepository.findByBillCode("9000000001"));
        assertEquals(0, screen.getListAdapter().getItems().size());
    }

    @Test
    public void deletingFromALabelledReceiversPromptDeletesTheParcelWhosePhoneWasTyped() throws Exception {
        // Links phone 13911110000 to label L1, so typing that phone raises the labelled-receiver
        // prompt.
        session.server.data().table("receiverLabels").addObject().put("siteCode", "S10001").put("labelId", 1)
                .put("labelCode", "L1").put("labelName", "常客");
        session.server.data().table("receiverLabelLinks").addObject().put("siteCode", "S10001").put("labelCode", "L1")
                .put("receiverPhone", "13911110000");
        scan("7000000001");
        scan("7000000002");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The RecyclerView is measured and laid out by hand so its view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        ((EditText) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_phone)).setText("13911110000");
        // The prompt opens asynchronously; the wait also needs its delete button.
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // The phone was typed at position 1 and 7000000001 is the one deleted, so that row held
        // the first waybill; 7000000002 is left at position 0.
        assertNull(InBoundOrderRepository.findByBillCode("7000000001"));
        assertEquals("7000000002", screen.getListAdapter().getItems().get(0).billCode);
    }

    private void scan(String code) throws InterruptedException {
        // Counts the rows shown before the scan; for a refused or skipped code the wait below runs
        // out instead.
        int shown = screen.getListAdapter().getItems().size();
        screen.onScanResult(code);
        TestSession.await(() -> screen.getListAdapter().getItems().size() > shown);
    }
}
