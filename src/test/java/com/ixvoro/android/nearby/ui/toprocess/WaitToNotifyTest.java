/*
 * Checks the withheld-notice list. Each test builds WaitToNotifyActivity, taps send on its first
 * row through sendFirstRow, then reads the seeded parcel and the account from the session's data.
 * With SMS left, the notice becomes SENT and one SMS is spent. With none, a toast refuses the send
 * and the notice stays WITHHELD.
 */
package com.ixvoro.android.nearby.ui.toprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * D1: the withheld notice of the seeded parcel PE100000000002, listed and sent from 待发送列表.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitToNotifyTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void sendingAWithheldNoticeNotifiesTheParcelAndSpendsAnSms() throws Exception {
        RecyclerView list = sendFirstRow(() -> "SENT".equals(parcel().path("sms").asText()));
        assertEquals("SENT", parcel().path("sms").asText());
        // The account holds 119 after the single send.
        assertEquals(119, session.server.data().account("13800000001").path("smsBalance").asInt());
        // The item count less one is read as the rows left. After the reload the list is down to 1
        // item, so no withheld row remains.
        TestSession.await(() -> list.getAdapter().getItemCount() == 1); // the list reloads after the answer
        assertEquals(0, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void withoutSmsLeftTheSendIsRefusedAndTheNoticeStaysWithheld() throws Exception {
        // A zero balance makes the app refuse the send.
        session.server.data().account("13800000001").put("smsBalance", 0);
        sendFirstRow(null);
        assertTrue(ShadowToast.showedToast("短信余额不足，请先充值"));
        // Sent without an SMS it would turn FAILED; refused, it stays withheld.
        assertEquals("WITHHELD", parcel().path("sms").asText());
    }

    private JsonNode parcel() {
        return session.server.data().find("waybills", "billCode", "PE100000000002");
    }

    /** Taps the first row's send; without a condition, waits for the screen's message instead. */
    private RecyclerView sendFirstRow(BooleanSupplier done) throws InterruptedException {
        WaitToNotifyActivity screen = Robolectric.buildActivity(WaitToNotifyActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Waits until the adapter holds the seeded notice before laying the list out.
        TestSession.await(() -> !((BindingAdapter<?, ?>) rows.getAdapter()).isEmpty());
        RecyclerView list = rows;
        // Measured and laid out by hand so that child 0 exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Toast count taken before the click, so when no condition is given the wait ends at the
        // next toast.
        int toasts = ShadowToast.shownToastCount();
        list.getChildAt(0).findViewById(R.id.send_view).performClick();
        TestSession.await(done != null ? done : () -> ShadowToast.shownToastCount() > toasts);
        return list;
    }
}
