package com.ixvoro.android.nearby.ui.outbound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.backend.BackendServer;
import com.ixvoro.android.backend.Sessions;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ServerAddress;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.outbound.list.OutBoundListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Outbound by receiver phone or pick-up code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutboundTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.withSeed().start(0);
        System.setProperty(ServerAddress.PROPERTY, server.baseUrl());
        SpConfig.getInstance().setBaseUrl(server.baseUrl());
        SiteManager.getInstance().setToken(Sessions.open(server, "13800000001"));
        parcel("PE900000000001", "13911112222");
        parcel("SP900000000002", "13911112222");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerAddress.PROPERTY);
    }

    private void parcel(String billCode, String mobile) {
        ObjectNode row = server.data().table("waybills").addObject();
        row.put("billCode", billCode).put("siteCode", "S10001").put("mobile", mobile)
                .put("expressCompanyCode", "BESTEXP").put("shelfNum", "A-9-001").put("status", "IN_STORAGE")
                .put("inTime", System.currentTimeMillis());
    }

    private Activity openList(String number, String type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutBoundListActivity.class)
                .putExtra(OutBoundListActivity.NUMBERKEY, number).putExtra(OutBoundListActivity.pickTyp, type);
        Activity activity = Robolectric.buildActivity(OutBoundListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return activity;
    }

    @Test
    public void aPhoneListsItsWaitingParcelsAndPickingOneLeavesTheOther() throws Exception {
        Activity activity = openList("13911112222", "tel");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.subtitle_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        idleUntil(confirm::isShowing);
        confirm.findViewById(R.id.second_text_view).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        int pickedUp = 0;
        for (com.fasterxml.jackson.databind.JsonNode row : server.data().table("waybills")) {
            pickedUp += row.path("mobile").asText().equals("13911112222")
                    && row.path("status").asText().equals("PICKED_UP") ? 1 : 0;
        }
        assertEquals(1, pickedUp);
    }

    @Test
    public void anUnknownPickupCodeShowsTheAppsHint() throws Exception {
        Activity activity = openList("000000", "pwd");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TextView hint = list.getChildAt(0).findViewById(R.id.empty_text_view);
        assertEquals("提示：未找到相关快递，请输入正确的取件码", hint.getText().toString());
        assertEquals("重新输入", ((TextView) activity.findViewById(R.id.subtitle_view)).getText().toString());
    }

    /** Idles the main looper, letting the backend answer, until the condition holds (bounded). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
