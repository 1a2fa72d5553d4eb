/*
 * Opens the invalid-sign record list once per test and finds BILL's row by its text. One test
 * gives courier C001 a Q9 code on the server, so the re-sign goes through and the row disappears.
 * The other leaves the code unset and expects a dialog while the server row stays flagged.
 * record() is the shared probe: setUp waits for it to return a row, and the re-sign test waits for
 * it to return null.
 */
package com.ixvoro.android.nearby.ui.invalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G5: an invalid sign mended from its record through the station's Q9 courier. */
@RunWith(RobolectricTestRunner.class)
public class InvalidSignTest {
    private static final String BILL = "PP300000000005";
    private TestSession session;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        // The RecyclerView is kept in a field so record() can scan it in each test.
        rows = Robolectric.buildActivity(InvalidSignRecordActivity.class).setup().get().findViewById(R.id.a);
        assertTrue(TestSession.await(() -> record() != null));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** The listed record of the bill, or null. */
    private View record() {
        // Only the children laid out now are scanned, not every adapter item. Rows without that
        // text view, such as the footer, fail the null check and are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView bill = rows.getChildAt(i).findViewById(R.id.d);
            // contentEquals compares the constant with the view's CharSequence directly.
            if (bill != null && BILL.contentEquals(bill.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void reSignMendsTheRecordAndItLeavesTheOpenList() throws Exception {
        session.server.data().find("couriers", "courierCode", "C001").put("q9CourierCode", "Q9001");
        record().findViewById(R.id.h).performClick();
        // Waiting for null ties the check to the row leaving the open list.
        assertTrue(TestSession.await(() -> record() == null));
        assertFalse(session.row(BILL).path("invalidSign").asBoolean());
        assertEquals("C001", session.row(BILL).path("signCourierCode").asText());
    }

    @Test
    public void withoutAQ9CourierNothingIsSent() throws Exception {
        // The records end with the footer's tip.
        TextView tip = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tvTip);
        // The footer is the last child, after every record row.
        assertEquals("仅展示入库七天内的无效签收数据", tip.getText().toString());
        record().findViewById(R.id.h).performClick();
        // Both the dialog and its message view must exist before the text is read.
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        assertEquals("补派件前，请先完善远捷快递员信息",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The server row is still flagged as an invalid sign, so no re-sign reached it.
        assertTrue(session.row(BILL).path("invalidSign").asBoolean());
    }
}
