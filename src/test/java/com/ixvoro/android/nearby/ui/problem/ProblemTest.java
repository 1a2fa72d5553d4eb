package com.ixvoro.android.nearby.ui.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.ui.intercept.InterceptImportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G1, G4 and G6: the problem list, a reject by scan, intercepted waybills imported. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private String status(String billCode) {
        return session.server.data().find("waybills", "billCode", billCode).path("status").asText();
    }

    @Test
    public void problemListShowsTheSitesReportedParcels() throws Exception {
        ProblemQueryActivity list = Robolectric.buildActivity(ProblemQueryActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(TestSession.await(() -> rows.getChildCount() > 0));
        assertEquals("SP200000000004", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bill_code)).getText().toString());
    }

    /** The reject tab lists one scanned bill (not the empty view). */
    private static boolean oneBillListed(RecyclerView rows) {
        return rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.second_text) != null;
    }

    @Test
    public void scannedParcelRejectedWithAReasonLeavesStorage() throws Exception {
        RejectReasonEntity reason = new RejectReasonEntity();
        reason.code = "DAMAGED";
        reason.name = "Parcel damaged";
        AbnormalProcessActivity screen = Robolectric.buildActivity(AbnormalProcessActivity.class).setup().get();
        DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().insert(reason);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        screen.getScanListener().onScan("PE100000000001");
        assertTrue(TestSession.await(() -> oneBillListed(rows)));

        screen.findViewById(R.id.secondary_text_view).performClick();
        assertTrue(TestSession.await(() -> !oneBillListed(rows)));
        assertEquals("IN_STORAGE", status("PE100000000001"));

        screen.getScanListener().onScan("PE100000000001");
        assertTrue(TestSession.await(() -> oneBillListed(rows)));
        rows.getChildAt(0).findViewById(R.id.second_text).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertTrue(TestSession.await(() -> choices.getChildCount() == 1));
        choices.getChildAt(0).performClick();
        screen.findViewById(R.id.secondary_text_view).performClick();
        assertTrue(TestSession.await(() -> "REJECTED".equals(status("PE100000000001"))));
    }

    @Test
    public void importedWaybillsAreInterceptedOnce() throws Exception {
        InterceptImportActivity screen = Robolectric.buildActivity(InterceptImportActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.edit_text)).setText("PE100000000001\nPE100000000002");
        screen.findViewById(R.id.primary_text_view).performClick();
        assertTrue(TestSession.await(() -> session.server.data().table("specialBills").size() == 2));
        ((TextView) screen.findViewById(R.id.edit_text)).setText("PE100000000002");
        screen.findViewById(R.id.primary_text_view).performClick();
        TestSession.await(() -> false);
        assertEquals(2, session.server.data().table("specialBills").size());
    }
}
