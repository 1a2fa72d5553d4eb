package com.ixvoro.android.nearby.ui.coin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.coin.store.ExchangeRecordActivity;
import com.ixvoro.android.backend.TestSession;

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
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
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
        TestSession.await(() -> controller.get().adapter.getItemCount() > 1);
        Activity activity = controller.visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View[] button = new View[1];
        TestSession.await(() -> {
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

        TestSession.await(() -> station.server.data().account("13800000001").path("coinNum").asInt() < 100);
        assertEquals(70, station.server.data().account("13800000001").path("coinNum").asInt());
        assertEquals("SMS 100", station.server.data().table("coupons").get(1).path("title").asText());

        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        TestSession.await(() -> recordList.findViewHolderForAdapterPosition(0) != null
                && recordList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.third_text) != null);
        View record = recordList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SMS 100", ((TextView) record.findViewById(R.id.third_text)).getText().toString());
        assertEquals("30", ((TextView) record.findViewById(R.id.second_text)).getText().toString());
    }
}
