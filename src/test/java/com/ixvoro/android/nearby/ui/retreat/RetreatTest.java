/*
 * Exercises pending returns against the session's server data: the list, the dialog shown when the
 * mail service is off, printing return and missort labels to a Bluetooth printer, and the return
 * records with their detail and trace. Each test starts a session holding one WAIT_RETURN parcel
 * with reason 拒收 and installs a fresh SiteInfo in SiteManager. printerReady later turns that same
 * object into a printable state. openRow finds a row by bill code in the adapter's items, scrolls
 * to it and returns its view, which most tests then tap or read.
 */
package com.ixvoro.android.nearby.ui.retreat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.model.response.TraceInfo;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.start.Touch;
import com.ixvoro.android.nearby.ui.manage.GoodsManageActivity;
import com.ixvoro.android.nearby.ui.retreat.detail.RetreatDetailActivity;
import com.ixvoro.android.nearby.ui.retreat.scan.RetreatScanActivity;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.ui.retreat.record.RetreatRecordActivity;
import com.ixvoro.android.nearby.ui.retreat.record.RetreatRecordFragment;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;

/** Pending returns, their labels and print records, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetreatTest {
    private TestSession station;
    /**
     * The same object is handed to SiteManager in setUp, so printerReady's changes reach the
     * screens built afterwards.
     */
    private final SiteInfo site = new SiteInfo();

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // Every test starts with this pending return, whose reason 拒收 the record tests read back.
        station.parcel("PE800000000001", "13911113333").put("status", "WAIT_RETURN").put("backReason", "拒收");
        SiteManager.getInstance().setSiteInfo(site);
    }

    @After
    public void tearDown() {
        station.stop();
    }

    /** The pending list's row of the bill, once loaded, scrolled to. */
    private View openRow(Activity activity, String billCode) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A one-element array lets the polling lambda store the index it finds.
        int[] at = {-1};
        TestSession.await(() -> {
            List<?> items = ((BindingAdapter<?, ?>) list.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                // Keeps the last matching index and skips null items: for [null, A, target] the
                // result is 2.
                at[0] = items.get(i) != null && billCode.equals(((WaitRetreatResModel) items.get(i)).billCode) ? i : at[0];
            }
            return at[0] >= 0;
        });
        // Scrolling and then idling the looper lays out the row, so a view holder exists for that
        // position; an offscreen row would have none.
        list.scrollToPosition(at[0]);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    @Test
    public void withoutTheMailServiceAPendingReturnIsListedButNotPrinted() throws Exception {
        Activity activity = Robolectric.buildActivity(WaitRetreatListActivity.class).setup().get();
        openRow(activity, "PE800000000001").findViewById(R.id.tv_print).performClick();
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the default SiteInfo, printing stops at a dialog asking whether to turn on the mail
        // service.
        assertEquals("未开通寄件服务,是否去开通寄件服务？", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        // No print record reaches the server while that dialog is the only result.
        assertEquals(0, station.server.data().table("backOrWrongPrints").size());
    }

    private void printerReady() {
        site.mailOrderType = "LING";
        site.mailOrderServiceEnable = true;
        // The saved address is where printing connects; the missort test captures the bytes sent
        // to this same address.
        SpConfig.getInstance().setBluetoothPrinterMacAddress("00:11:22:33:44:55");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Enables the adapter that BluetoothSppTool uses, along with the connect permission
        // granted just above.
        shadowOf(BluetoothSppTool.getInstance().getAdapter()).setEnabled(true);
    }

    @Test
    public void aPrintedLabelMarksTheReturnPrintedAndListsItAsRecord() throws Exception {
        printerReady();
        Activity activity = Robolectric.buildActivity(WaitRetreatListActivity.class).setup().get();
        openRow(activity, "PE800000000001").findViewById(R.id.tv_print).performClick();
        ((SingleChoiceDialog) ShadowDialog.getLatestDialog()).selectItem(0);

        JsonNode row = station.row("PE800000000001");
        // Polled because backStatus turns 2 only after the label has been printed and reported to
        // the server.
        assertTrue(TestSession.await(() -> row.path("backStatus").asInt() == 2));

        Activity records = Robolectric.buildActivity(RetreatRecordActivity.class).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recycler_view);
        // The wait's result is not checked; the item count below is what must hold.
        TestSession.await(() -> recordList != null && recordList.getAdapter() != null && recordList.getChildCount() > 0);
        assertTrue(recordList.getAdapter().getItemCount() >= 1);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void retreatTappedOnARefusedParcelsRowListsItAndPrintsItsReturnLabel() throws Exception {
        ((ObjectNode) station.parcel("PE800000000003", "13911114444")).put("status", "REJECTED")
                .put("rejectReason", "地址不详").put("rejectTime", System.currentTimeMillis());
        printerReady();
        // The intent's position extra picks the list the screen opens on; the refused parcel must
        // be in it, or the search loop runs past the end and get throws.
        Activity parcels = Robolectric.buildActivity(GoodsManageActivity.class, new Intent().putExtra("position", 3)).setup().get();
        RecyclerView rows = parcels.findViewById(R.id.recycler_view);
        TestSession.await(() -> rows.getChildCount() > 0);
        int at = 0;
        while (!"PE800000000003".equals(((GoodsListItemResModel) ((BindingAdapter<?, ?>) rows.getAdapter()).getItems().get(at)).billCode)) {
            at++;
        }
        Touch.tap(rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_retreat));

        // Tapping retreat starts the pending-return screen; its intent is used to build that
        // screen next.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity pending = Robolectric.buildActivity(WaitRetreatListActivity.class, next).setup().get();
        View row = openRow(pending, "PE800000000003");
        // The refusal reason given to the parcel is carried over into the pending row.
        assertEquals("地址不详", ((TextView) row.findViewById(R.id.tv_back_reason)).getText().toString());
        Touch.tap(row.findViewById(R.id.tv_print));
        ((SingleChoiceDialog) ShadowDialog.getLatestDialog()).selectItem(0);
        // The printer's callback, sent once the label is printed, marks the return printed.
        assertTrue(TestSession.await(() -> station.row("PE800000000003").path("backStatus").asInt() == 2));
    }

    @Test
    public void aScannedMissortIsShownAndItsLabelPrinted() throws Exception {
        // A missort row for this bill gives the scan something to find and the label its name and
        // number.
        station.server.data().table("missorts").addObject().put("siteCode", "S10001").put("billCode", "PE800000000002")
                .put("expressCompanyCode", "BESTEXP").put("acceptMan", "Wang Fang").put("acceptManMobile", "13922224444");
        printerReady();
        // Collects what the print path sends to the configured printer address.
        ByteArrayOutputStream sent = TestSession.printerOutput("00:11:22:33:44:55");
        RetreatScanActivity activity = Robolectric.buildActivity(RetreatScanActivity.class).setup().get();
        // Passes the scan result in directly, as the scanner would.
        activity.onScanResult("PE800000000002");
        TextView banner = activity.findViewById(R.id.l);
        TestSession.await(() -> "错分件".equals(banner.getText().toString()));

        activity.findViewById(R.id.j).performClick();
        ((SingleChoiceDialog) ShadowDialog.getLatestDialog()).selectItem(0);
        // Holds the print records the server received.
        JsonNode print = station.server.data().table("backOrWrongPrints");
        assertTrue(TestSession.await(() -> banner.getVisibility() == View.GONE));
        // The print is recorded with type wrong and printed set to true.
        assertEquals("wrong", print.get(0).path("type").asText());
        assertTrue(print.get(0).path("printed").asBoolean());
        // The output is decoded as GBK; waiting for PRINT 1,1 makes sure the whole label was
        // written before it is read.
        assertTrue(TestSession.await(() -> sent.toString(Charset.forName("GBK")).contains("PRINT 1,1")));
        String label = sent.toString(Charset.forName("GBK"));
        // The label carries the bill code in a barcode command and the recipient name from the
        // missort row.
        assertTrue(label.contains("\"128\",120,1,0,2,6,\"PE800000000002\""));
        assertTrue(label.contains(",\"Wang Fang\"\r\n"));
    }

    @Test
    public void aReturnRecordOpensItsDetailWithTheTrace() throws Exception {
        // A printed return record for the bill seeded in setUp.
        station.server.data().table("backOrWrongPrints").addObject().put("recordId", 1).put("siteCode", "S10001")
                .put("type", "back").put("billCode", "PE800000000001").put("printed", true).put("printTime", System.currentTimeMillis());
        Activity records = Robolectric.buildActivity(RetreatRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TestSession.await(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The reason shown is the parcel's backReason, 拒收, set in setUp.
        assertEquals("拒收", ((TextView) row.findViewById(R.id.tv_back_reason)).getText().toString());
        row.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(RetreatDetailActivity.class, next).setup().get();
        ExpandableListView trace = detail.findViewById(R.id.expandable_list_view);
        // The trace loads asynchronously; its first group must hold two entries.
        TestSession.await(() -> trace.getExpandableListAdapter() != null && trace.getExpandableListAdapter().getChildrenCount(0) == 2);
        // The second entry of the trace is the note that the return label was printed.
        assertEquals("退件面单已打印", ((TraceInfo) trace.getExpandableListAdapter().getChild(0, 1)).remark);

        trace.performItemClick(null, trace.getHeaderViewsCount(), 0); // 物流详情, the trace's group row
        // Clicking the group row expands it.
        assertTrue(trace.isGroupExpanded(0));
    }

    @Test
    public void recreatedReturnRecordsKeepOneList() throws Exception {
        ActivityController<RetreatRecordActivity> records = Robolectric.buildActivity(RetreatRecordActivity.class).setup();
        // Recreating rebuilds the activity while the fragment manager restores its fragments.
        records.recreate();
        // Exactly one record fragment after recreation, so the screen doesn't add a second one
        // next to the restored one.
        assertEquals(1, records.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RetreatRecordFragment).count());
    }

    @Test
    public void aPendingReturnsDetailShowsItsRefusalAndReportAndAStoredInterceptKeepsItsReason() throws Exception {
        ((ObjectNode) station.parcel("PE800000000003", "13911114444")).put("status", "REJECTED")
                .put("rejectReason", "地址不详").put("rejectTime", System.currentTimeMillis());
        // A problem report with a reply for the refused parcel, which the detail screen must show.
        station.server.data().table("problems").addObject().put("siteCode", "S10001").put("billCode", "PE800000000003")
                .put("problemTypeName", "Address unclear").put("registerTime", System.currentTimeMillis()).put("replyDetail", "已改址");
        station.parcel("PE800000000004", "13911115555");
        // PE800000000004 is stored and also intercepted; its row gives 拦截件 as the reason.
        station.server.data().table("specialBills").addObject().put("siteCode", "S10001").put("billCode", "PE800000000004");
        Activity pending = Robolectric.buildActivity(WaitRetreatListActivity.class).setup().get();
        assertEquals("拦截件", ((TextView) openRow(pending, "PE800000000004").findViewById(R.id.tv_back_reason)).getText().toString());
        // Tapping the refused parcel's row opens its detail screen.
        openRow(pending, "PE800000000003").performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(RetreatDetailActivity.class, next).setup().get();
        assertEquals("地址不详", ((TextView) detail.findViewById(R.id.tv_reject_reason)).getText().toString());
        assertEquals("Address unclear", ((TextView) detail.findViewById(R.id.tv_problem_type)).getText().toString());
        assertEquals("已改址", ((TextView) detail.findViewById(R.id.tv_reply_detail)).getText().toString());
        // The reject and register times are filled from the data, not left as the "--"
        // placeholder.
        assertNotEquals("--", ((TextView) detail.findViewById(R.id.tv_reject_time)).getText().toString());
        assertNotEquals("--", ((TextView) detail.findViewById(R.id.tv_register_time)).getText().toString());
    }
}
