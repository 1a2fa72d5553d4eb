package com.ixvoro.android.nearby.ui.coin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Exchanging star coins for a coupon, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    private Station station;

    @Before
    public void setUp() throws Exception {
        station = new Station();
        station.server.data().account("13800000001").put("coinNum", 100);
        station.server.data().table("mallProducts").addObject().put("productId", 9).put("productName", "SMS 100")
                .put("price", 30).put("couponType", "CASH").put("denomination", 5.0).put("threshold", 0.0);
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void anExchangeTakesTheCoinsAndAddsTheCoupon() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class).putExtra("where", "CASH");
        // Laid out only once the list has arrived: its empty view, empty_layout, has no binding
        // for the list's adapter to hold.
        ActivityController<VoucherActivity> controller = Robolectric.buildActivity(VoucherActivity.class, intent).create().start().resume();
        Station.idleUntil(() -> controller.get().adapter.getItemCount() > 1);
        Activity activity = controller.visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View[] button = new View[1];
        Station.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View b = list.getChildAt(i).findViewById(R.id.exchange_button);
                if (b != null && b.getVisibility() == View.VISIBLE) {
                    button[0] = b;
                }
            }
            return button[0] != null;
        });
        button[0].performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.title_text).performClick();

        Station.idleUntil(() -> station.server.data().account("13800000001").path("coinNum").asInt() < 100);
        assertEquals(70, station.server.data().account("13800000001").path("coinNum").asInt());
        assertEquals("SMS 100", station.server.data().table("coupons").get(1).path("title").asText());
    }
}
