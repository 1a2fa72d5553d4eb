/*
 * Tests TallyScanActivity, which moves parcels already in storage onto shelf B, numbering them
 * from 0001, and sends their withheld notices. setUp starts a TestSession and sets the custom
 * rule, so numbers follow the start code. open() builds the screen. Each scan is awaited until the
 * TallyGoodsEntity table grows. Leaving through the back button and confirming the dialog submits
 * the batch and empties that table. Results are read from the session's server rows and the
 * account's SMS balance.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntityDao;
import com.ixvoro.android.nearby.base.util.SiteManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** D2: parcels in storage tallied onto shelf B; their withheld notices go out as they are arranged. */
@RunWith(RobolectricTestRunner.class)
public class TallyScanTest {
    private TestSession session;
    private TallyScanActivity screen;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        SiteManager.getInstance().getSiteInfo().getConfigs().put("shelfNumType", "custom");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void fiftyOneParcelsAreArrangedInTwoBatchesAndNotified() throws Exception {
        for (int i = 0; i < 51; i++) {
            // Each parcel's code is 72 followed by eight digits, e.g. 7200000050 for i = 50, and
            // its SMS is marked WITHHELD.
            session.parcel(String.format("72%08d", i), "13700000009").put("sms", "WITHHELD");
        }
        open();
        for (int i = 0; i < 51; i++) {
            // A final copy of the count for the lambda, since i keeps changing.
            int scanned = i + 1;
            screen.onScanResult(String.format("72%08d", i));
            TestSession.await(() -> dao().count() == scanned);
        }
        screen.findViewById(R.id.back_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> dao().count() == 0 && ShadowToast.showedToast("有51条快递完成理货"));

        assertEquals("B", session.row("7200000000").path("shelfName").asText());
        assertEquals("0001", session.row("7200000000").path("shelfNum").asText());
        assertEquals("0051", session.row("7200000050").path("shelfNum").asText());
        assertEquals("SENT", session.row("7200000050").path("sms").asText());
        // One SMS for each of the 51 parcels takes the balance from 120 down to 69.
        assertEquals(120 - 51, session.account().path("smsBalance").asInt());
    }

    @Test
    public void aWaybillNotInStorageIsRefused() throws Exception {
        open();
        // 7300000001 was never put in storage, so the screen refuses it with a toast and stores
        // nothing.
        screen.onScanResult("7300000001");
        assertTrue(TestSession.await(() -> ShadowToast.showedToast("该件未入库，不能理货")));
        assertEquals(0, dao().count());
    }

    @Test
    public void anInterceptTalliedIsTakenAsOne() throws Exception {
        session.parcel("7200000100", "13700000009");
        // The special bill is given without a type name, yet the tallied row below is still typed
        // intercept.
        session.server.data().table("specialBills").addObject().put("siteCode", "S10001").put("billCode", "7200000100");
        open();
        screen.onScanResult("7200000100");
        TestSession.await(() -> dao().count() == 1);
        // Its snackbar leads to the pending returns, which list a stored BESTEXP parcel (see RetreatTest).
        assertEquals("intercept", dao().loadAll().get(0).billTypeCode);
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TallyScanActivity.class)
                .putExtra(TallyScanActivity.KEY_SHELF, "B").putExtra(TallyScanActivity.KEY_CODE, "0001");
        screen = Robolectric.buildActivity(TallyScanActivity.class, intent).setup().get();
    }

    /**
     * The local table of tallied parcels: its count rises with each scan and falls to zero after
     * the batch is submitted.
     */
    private static TallyGoodsEntityDao dao() {
        return DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao();
    }
}
