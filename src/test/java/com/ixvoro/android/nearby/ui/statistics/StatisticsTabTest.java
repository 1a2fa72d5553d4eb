package com.ixvoro.android.nearby.ui.statistics;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Statistics tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTabTest {
    private Station station;

    @Before
    public void setUp() throws Exception {
        station = new Station();
        station.server.data().table("waybills").removeAll();
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void todaysParcelsInAndOutAreCounted() throws Exception {
        station.parcel("PE700000000001", "13911110001");
        station.parcel("PE700000000002", "13911110002");
        station.parcel("PE700000000003", "13911110003").put("status", "PICKED_UP").put("pickupTime", System.currentTimeMillis());
        station.server.data().table("waybills").addObject().put("billCode", "PE700000000004").put("siteCode", "S10001")
                .put("status", "IN_STORAGE").put("inTime", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticsContainerFragment()).commitNow();
        Station.idleUntil(() -> host.findViewById(R.id.tv_instorage_sum) != null
                && "3".equals(((TextView) host.findViewById(R.id.tv_instorage_sum)).getText().toString()));

        assertEquals("3", ((TextView) host.findViewById(R.id.tv_instorage_sum)).getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_pick_up_sum)).getText().toString());
    }
}
