/*
 * Checks the print records screen's second tab. A printed record of type wrong is written into the
 * server table, the activity is built and tab index 1 is selected. Pending fragment transactions
 * are then run so that the fragment tagged MissortRecordFragment exists and has a view. The test
 * polls that fragment's adapter until it holds exactly the one record.
 */
package com.ixvoro.android.nearby.ui.retreat;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.retreat.record.PrintRecordActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The print records' 错分打印 tab lists the printed missort labels. */
@RunWith(RobolectricTestRunner.class)
public class PrintRecordTabsTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void theMissortTabListsThePrintedMissortLabel() throws Exception {
        // The record belongs to site S10001 and is already printed, so the missort tab should list
        // it.
        station.server.data().table("backOrWrongPrints").addObject().put("recordId", 1).put("siteCode", "S10001")
                .put("type", "wrong").put("billCode", "PE800000000002").put("printed", true)
                .put("printTime", System.currentTimeMillis());
        PrintRecordActivity activity = Robolectric.buildActivity(PrintRecordActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting a tab leaves its fragment transaction pending; without running it here
        // findFragmentByTag could return null.
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("MissortRecordFragment")
                .requireView().findViewById(R.id.recycler_view);
        // Counts the adapter's items rather than child views, so the check does not depend on
        // layout having run.
        assertTrue(TestSession.await(() -> ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size() == 1));
    }
}
