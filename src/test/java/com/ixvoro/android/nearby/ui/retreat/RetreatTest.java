package com.ixvoro.android.nearby.ui.retreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.Station;
import com.ixvoro.android.nearby.ui.retreat.record.RetreatRecordActivity;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pending returns, their labels and print records, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetreatTest {
    private Station station;
    private final SiteInfo site = new SiteInfo();

    @Before
    public void setUp() throws Exception {
        station = new Station();
        station.parcel("PE800000000001", "13911113333").put("status", "WAIT_RETURN").put("backReason", "拒收");
        SiteManager.getInstance().setSiteInfo(site);
    }

    @After
    public void tearDown() {
        station.stop();
    }

    private RecyclerView openList(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Station.idleUntil(() -> list.getChildCount() > 0 && list.findViewById(R.id.tv_print) != null);
        return list;
    }

    @Test
    public void withoutTheMailServiceAPendingReturnIsListedButNotPrinted() throws Exception {
        Activity activity = Robolectric.buildActivity(WaitRetreatListActivity.class).setup().get();
        RecyclerView list = openList(activity);
        assertEquals("PE800000000001", ((TextView) list.findViewById(R.id.tv_bill_code)).getText().toString());

        list.findViewById(R.id.tv_print).performClick();
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("未开通寄件服务,是否去开通寄件服务？", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, station.server.data().table("backOrWrongPrints").size());
    }

    @Test
    public void aPrintedLabelMarksTheReturnPrintedAndListsItAsRecord() throws Exception {
        site.mailOrderType = "LING";
        site.mailOrderServiceEnable = true;
        SpConfig.getInstance().setBluetoothPrinterMacAddress("00:11:22:33:44:55");
        shadowOf(BluetoothSppTool.getInstance().getAdapter()).setEnabled(true);
        Activity activity = Robolectric.buildActivity(WaitRetreatListActivity.class).setup().get();
        openList(activity).findViewById(R.id.tv_print).performClick();
        ((SingleChoiceDialog) ShadowDialog.getLatestDialog()).selectItem(0);

        JsonNode row = station.row("PE800000000001");
        Station.idleUntil(() -> row.path("backStatus").asInt() == 1);
        assertEquals(1, row.path("backStatus").asInt());

        Activity records = Robolectric.buildActivity(RetreatRecordActivity.class).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        Station.idleUntil(() -> recordList != null && recordList.getAdapter() != null && recordList.getChildCount() > 0);
        assertTrue(recordList.getAdapter().getItemCount() >= 1);
    }
}
