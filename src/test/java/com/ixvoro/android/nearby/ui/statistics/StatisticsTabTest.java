/*
 * Checks the statistics screens against a TestSession whose waybills table is emptied before each
 * test, so only the parcels a test adds are counted. Fragments are attached to a bare
 * AppCompatActivity by host, and their values are read back through text. Activities reached by
 * clicks are built from the intents Robolectric recorded, and their results are handed back by
 * hand. The clock-dependent test moves Joda's clock and restores it afterwards.
 */
package com.ixvoro.android.nearby.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.start.Touch;
import com.ixvoro.android.nearby.ui.statistics.courier.StatisticsCourierActivity;
import com.ixvoro.android.nearby.ui.statistics.courier.detail.StatisticsCourierDetailActivity;
import com.ixvoro.android.nearby.ui.statistics.horizontal.BarChartHorizontalActivity;
import com.ixvoro.android.backend.TestSession;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

/** The Statistics tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTabTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // Emptied so that the counts asserted below come only from the parcels each test adds.
        station.server.data().table("waybills").removeAll();
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void todaysParcelsInAndOutAreCounted() throws Exception {
        // Three parcels come in today and one is backdated three days, so the in-storage total is
        // 3. The parcel with a pickup time today makes the pickup total 1.
        station.parcel("PE700000000001", "13911110001");
        station.parcel("PE700000000002", "13911110002");
        station.parcel("PE700000000003", "13911110003").put("status", "PICKED_UP").put("pickupTime", System.currentTimeMillis());
        station.server.data().table("waybills").addObject().put("billCode", "PE700000000004").put("siteCode", "S10001")
                .put("status", "IN_STORAGE").put("inTime", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);

        AppCompatActivity host = host(new StatisticsContainerFragment());
        assertTrue(TestSession.await(() -> host.findViewById(R.id.tv_instorage_sum) != null && "3".equals(text(host, R.id.tv_instorage_sum))));
        assertEquals("1", text(host, R.id.tv_pick_up_sum));
    }

    @Test
    public void filteredTotalsCountOnlyTheCourierAndPointsChosen() throws Exception {
        station.parcel("PE700000000031", "13911110031").put("courierCode", "C001");
        station.parcel("PE700000000032", "13911110032").put("courierCode", "C002");
        // Only 031 is both courier C001 and the station's own, with no delegationId. Parcel 033
        // belongs to delegation 7.
        station.parcel("PE700000000033", "13911110033").put("courierCode", "C001").put("delegationId", 7);
        StatisticsContainerFragment container = new StatisticsContainerFragment();
        AppCompatActivity host = host(container);
        assertTrue(TestSession.await(() -> host.findViewById(R.id.tv_instorage_sum) != null && "3".equals(text(host, R.id.tv_instorage_sum))));
        // What the filter screen hands back: today, courier C001, the station's own parcels (point -1).
        String today = LocalDate.now().toString();
        // Hands the result directly to each StatisticNewFragment child, as if the filter screen
        // had returned it.
        for (Fragment tab : container.getChildFragmentManager().getFragments()) {
            if (tab instanceof StatisticNewFragment) {
                tab.onActivityResult(StatisticSendFilterActivity.RequestCode, Activity.RESULT_OK, new Intent()
                        .putExtra(StatisticSendFilterActivity.KEY_START, today).putExtra(StatisticSendFilterActivity.KEY_END, today)
                        .putExtra(StatisticFilterActivity.KEY_SELECTED_COURIER_ID, "C001")
                        .putExtra(StatisticFilterActivity.KEY_DELEGATION_IDS, new java.util.ArrayList<>(java.util.List.of(-1L))));
            }
        }
        // Filtered to courier C001 and point -1, the total drops from 3 to 1.
        assertTrue(TestSession.await(() -> "1".equals(text(host, R.id.tv_instorage_sum))));
    }

    @Test
    public void mailTotalsShownAgainAfterFiveMinutesAreReloaded() throws Exception {
        StatisticSendFragment send = new StatisticSendFragment();
        AppCompatActivity host = host(send);
        assertTrue(TestSession.await(() -> !text(host, R.id.total_count_text).isEmpty()));
        // Baseline count. The one order added below must raise it by exactly one once the fragment
        // reloads.
        int before = Integer.parseInt(text(host, R.id.total_count_text));
        station.server.data().table("mailOrders").addObject().put("orderNo", "M0900").put("siteCode", "S10001")
                .put("createTime", System.currentTimeMillis());
        // Runs Joda's clock six minutes ahead, past the five-minute mark, so showing the fragment
        // again reloads the totals instead of keeping the old ones.
        DateTimeUtils.setCurrentMillisOffset(6 * 60 * 1000L);
        try {
            send.onHiddenChanged(false);
            assertTrue(TestSession.await(() -> String.valueOf(before + 1).equals(text(host, R.id.total_count_text))));
        } finally {
            // Restores the real clock even when the test fails, so later tests don't see the
            // offset.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    /**
     * Attaches the fragment to android.R.id.content of a plain activity. commitNow makes the
     * fragment's views exist by the time this returns.
     */
    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Reads a view's text. It throws if the id is not found or the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCouriersDayShowsItsCountsAndOpensItsParcels() throws Exception {
        // Two parcels for courier C001 today, one of them picked up by phone. The courier's row
        // should show 2 stored and 1 picked.
        station.parcel("PE700000000011", "13911110011").put("courierCode", "C001");
        station.parcel("PE700000000012", "13911110012").put("courierCode", "C001").put("status", "PICKED_UP")
                .put("pickupTime", System.currentTimeMillis()).put("pickupType", "tel");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsCourierActivity.class)
                .putExtra("date", LocalDate.now().toString());
        Activity activity = Robolectric.buildActivity(StatisticsCourierActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for more than one item and for row 0 to be bound before its views are read.
        TestSession.await(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", ((TextView) row.findViewById(R.id.store_count)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.pickup_count)).getText().toString());

        row.performClick();
        // The detail screen is built from the intent the row click started, since Robolectric
        // records that intent without launching anything.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(StatisticsCourierDetailActivity.class, next).setup().get();
        assertTrue(TestSession.await(() -> "共 2 条记录".equals(text(detail, R.id.text_view))));
        RecyclerView parcels = detail.findViewById(R.id.recycler_view);
        TestSession.await(() -> parcels.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the picked-up parcel. It shows the picked status and the phone-number
        // pickup type that tel maps to.
        View picked = parcels.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已取件", ((TextView) picked.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("手机号出库", ((TextView) picked.findViewById(R.id.tv_pickup_type)).getText().toString());
    }

    @Test
    public void mailStatisticsFollowTheRangeChosenInTheFilter() throws Exception {
        station.server.data().table("mailOrders").addObject().put("orderNo", "M0003").put("siteCode", "S10001")
                .put("printed", true).put("createTime", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        // Adds one printed order from three days back. The default range shows 2 orders with 1
        // printed, so it leaves this order out.
        AppCompatActivity host = host(new StatisticSendFragment());
        assertTrue(TestSession.await(() -> "2".equals(text(host, R.id.total_count_text))));
        assertEquals("1", text(host, R.id.print_count_text));

        host.findViewById(R.id.filter_view).performClick();
        // Takes the filter's request from the host's recorded start-for-result and answers it with
        // the filter's own result intent.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(StatisticSendFilterActivity.class, asked.intent).setup().get();
        RecyclerView ranges = filter.findViewById(R.id.rv_date_option);
        TestSession.await(() -> ranges.findViewHolderForAdapterPosition(3) != null);
        // Range option 3 takes in the three-day-old order, which raises the total to 3 and the
        // printed count to 2.
        ranges.findViewHolderForAdapterPosition(3).itemView.performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        assertTrue(TestSession.await(() -> "3".equals(text(host, R.id.total_count_text))));
        assertEquals("2", text(host, R.id.print_count_text));
    }

    @Test
    public void theMonthsLandscapeChartBarsTodaysParcels() throws Exception {
        station.parcel("PE700000000021", "13911110021");
        station.parcel("PE700000000022", "13911110022");
        SpConfig.getInstance().setDialogNotShow(true);
        AppCompatActivity host = host(new StatisticsFragment());
        RecyclerView days = host.findViewById(R.id.recycler_view);
        // Waits until the day list covers at least every day of the month so far.
        TestSession.await(() -> days.getAdapter().getItemCount() >= LocalDate.now().getDayOfMonth());

        // The first image opens the landscape chart, and its recorded intent is used to build
        // BarChartHorizontalActivity. On day 15, for example, today's entry is index 14 and holds
        // the two parcels.
        host.findViewById(R.id.first_image).performClick();
        Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity landscape = Robolectric.buildActivity(BarChartHorizontalActivity.class, chart).setup().get();
        BarData bars = ((BarChart) landscape.findViewById(R.id.bar_chart)).getData();
        // The chart runs from the month's first day: today's bar is the last.
        assertEquals(2f, bars.getDataSetByIndex(0).getEntryForIndex(LocalDate.now().getDayOfMonth() - 1).getY(), 0f);
    }

    /**
     * The fixed screen qualifiers leave room to lay out all three order-type rows. The tap lands
     * on the word inside row 1, and selectedPosition must then become 1.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTappedOrderTypeRowIsTheChosenOne() throws Exception {
        StatisticSendFilterActivity screen = Robolectric.buildActivity(StatisticSendFilterActivity.class).setup().get();
        RecyclerView types = screen.findViewById(R.id.rv_order_type);
        // Counts laid-out children, so it only passes once the rows are actually laid out.
        assertTrue(TestSession.await(() -> types.getChildCount() == 3));
        Touch.tap(types.getChildAt(1).findViewById(R.id.filter)); // on its word
        assertEquals(1, screen.selectedPosition);
    }
}
