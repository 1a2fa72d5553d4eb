/*
 * Drives the pending inbound list end to end. upload saves scanned orders to the local repository,
 * builds the list screen and taps its upload button; each test then checks the local table and the
 * test server's data. The first test uses 51 orders so the upload spans two batches. The second
 * lowers the SMS balance and clears the notice permission, so the upload is refused before
 * anything is sent. Each test gets its own TestSession, started in setUp and stopped in tearDown.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.SiteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * C6: the scanned orders waiting in the database are uploaded from the pending list (lightStore).
 */
@RunWith(RobolectricTestRunner.class)
public class InBoundListTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Orders 0 to 49 fill one batch of fifty and order 50 goes alone in a second batch. The wait
     * ends when the local table is empty, so both batches must be accepted.
     */
    @Test
    public void pendingOrdersAreStoredOnTheirShelvesInBatchesOfFifty() throws Exception {
        upload(51, () -> InBoundOrderRepository.loadOrdersByType("all", null).isEmpty());
        // upload does not check the wait's result, so the empty table is asserted here.
        assertEquals(0, InBoundOrderRepository.loadOrdersByType("all", null).size());
        JsonNode first = session.server.data().find("waybills", "billCode", "7100000000");
        assertEquals("A", first.path("shelfName").asText());
        assertEquals("0001", first.path("shelfNum").asText());
        assertEquals("IN_STORAGE", first.path("status").asText());
        // Order 50 is the 51st: bill code 7100000050 and custom code 0051, which the server keeps
        // as shelfNum, just as order 0 gives 7100000000 and 0001.
        assertEquals("0051", session.server.data().find("waybills", "billCode", "7100000050").path("shelfNum").asText());
        // The last one has no receiver's phone: it is stored but neither notified nor charged.
        assertEquals("FAILED", session.server.data().find("waybills", "billCode", "7100000050").path("sms").asText());
        // 120 minus 50: each of the fifty orders with a phone is charged one SMS, and order 50
        // without one is not.
        assertEquals(120 - 50, session.server.data().account("13800000001").path("smsBalance").asInt());
    }

    @Test
    public void tooFewSmsLeftRefusesTheUploadAndKeepsTheOrders() throws Exception {
        session.server.data().account("13800000001").put("smsBalance", 1);
        // Without the unlimited-notice permission the app checks the balance before uploading.
        SiteManager.getInstance().getSiteInfo().permitSendNotice = false;
        // With a balance of 1 and two orders, the wait ends on the balance toast rather than on an
        // empty table, since the orders must stay.
        upload(2, () -> ShadowToast.showedToast("短信余额不足，请先充值"));
        assertTrue(ShadowToast.showedToast("短信余额不足，请先充值"));
        assertEquals(2, InBoundOrderRepository.loadOrdersByType("all", null).size());
        // No waybill reaches the server, because the refusal comes before the upload request.
        assertNull(session.server.data().find("waybills", "billCode", "7100000000"));
    }

    /** Saves the scanned orders as the scan screen does, then taps the list's upload button. */
    private void upload(int count, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            InBoundOrder order = new InBoundOrder();
            // i is zero-padded to eight digits after 71, so i = 3 gives 7100000003.
            order.billCode = String.format("71%08d", i);
            order.expressCompanyCode = "BESTEXP";
            order.expressCompanyName = "Partner Express";
            // Order 50 gets an empty phone; every other order gets 137 followed by i padded to
            // eight digits.
            order.receiverPhone = i == 50 ? "" : String.format("137%08d", i);
            order.shelfNumber = "A";
            // One-based and four digits, so i = 0 gives 0001 and i = 50 gives 0051.
            order.customCode = String.format("%04d", i + 1);
            order.sendWay = "wxOrSms";
            order.inBoundBillCode = "IN1";
            InBoundOrderRepository.save(order);
        }
        // setup() takes the activity through create, start and resume, so the list is loaded
        // before the tap.
        InBoundListActivity screen = Robolectric.buildActivity(InBoundListActivity.class).setup().get();
        screen.findViewById(R.id.upload_button).performClick();
        // The wait's result is left to the caller to assert.
        TestSession.await(done);
    }
}
