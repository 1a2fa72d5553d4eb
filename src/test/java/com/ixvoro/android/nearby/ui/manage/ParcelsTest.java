/*
 * Checks the parcel management screens against the test server: the manage list's status tabs,
 * search, the detail with cancel sign, and row actions such as photo, dial, reject, pickup and
 * batch outbound. Each test starts a TestSession with one parcel in storage and one picked up,
 * both for the same phone. Some tests change a server row after the list has loaded, so the screen
 * acts on stale state and the server's refusal is checked. open starts a screen, billCodes reads
 * the adapter's items, and row lays a list out so that a position has a view.
 */
package com.ixvoro.android.nearby.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.ui.manage.detail.GoodsDetailActivity;
import com.ixvoro.android.nearby.ui.manage.search.GoodsSearchActivity;
import com.ixvoro.android.nearby.ui.outbound.OutBoundPhotoActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Parcel management: the list by status, search, and a parcel's detail with cancel sign. */
@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        station.parcel("PE900000000001", "13911112222");
        // parcel returns a node that takes puts, so SP900000000002 is marked picked up with the
        // current time as its pickup time.
        station.parcel("SP900000000002", "13911112222").put("status", "PICKED_UP")
                .put("pickupTime", System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        station.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the intent at type, so callers pass intents without a component.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static List<String> billCodes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        // Each item is cast to GoodsListItemResModel, so the list must be bound to those.
        for (Object item : ((BindingAdapter<?, ?>) list.getAdapter()).getItems()) {
            codes.add(((com.ixvoro.android.nearby.model.response.GoodsListItemResModel) item).billCode);
        }
        return codes;
    }

    /** The list's row at this position, scrolled to on a phone-sized screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first and then measuring and laying out at 1080 by 1920 gives the position a
        // bound holder; without a layout the holder would be null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void thePickedUpTabListsOnlyPickedUpParcels() throws Exception {
        // Position 4 opens the tab whose list the assertions expect to hold only picked-up
        // parcels.
        Activity activity = open(GoodsManageActivity.class, new Intent().putExtra("position", 4));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three items: the seeded SP900000000002 and two picked-up parcels already in the server's
        // data.
        TestSession.await(() -> billCodes(list).size() == 3);
        List<String> codes = billCodes(list);
        // Sorted into natural order, since the list's own order is not what is checked.
        codes.sort(null);
        assertEquals(List.of("PE100000000007", "SP200000000003", "SP900000000002"), codes);
    }

    @Test
    public void searchingAPhoneFindsAllItsParcels() throws Exception {
        Activity activity = open(GoodsSearchActivity.class, new Intent().putExtra("content", "13911112222"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).size() == 2);
        // Here the order is checked as well, without sorting.
        assertEquals(List.of("PE900000000001", "SP900000000002"), billCodes(list));
    }

    @Test
    public void cancellingASignPutsTheParcelBackAndTellsTheList() throws Exception {
        Activity activity = open(GoodsDetailActivity.class, new Intent()
                .putExtra("billCode", "SP900000000002").putExtra("expressCode", "BESTEXP"));
        TextView status = activity.findViewById(R.id.tv_status);
        // Waits for the detail to load before its status text is read.
        TestSession.await(() -> status.getText().length() > 0);
        assertEquals("已取件", status.getText().toString());
        View cancel = activity.findViewById(R.id.btn_cancel_sign);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status text changes once the cancel is accepted.
        TestSession.await(() -> "待取件".contentEquals(status.getText()));

        assertEquals("IN_STORAGE", station.row("SP900000000002").path("status").asText());
        // The cancel button is hidden once the parcel is back in storage.
        assertEquals(View.GONE, cancel.getVisibility());
        Intent result = shadowOf(activity).getResultIntent();
        // The result intent carries has_changed true and goodsType 10 for the calling screen.
        assertTrue(result.getBooleanExtra("has_changed", false));
        assertEquals("10", result.getStringExtra("goodsType"));
    }

    @Test
    public void aPickedUpParcelsOutboundPhotoOpensFromItsRow() throws Exception {
        // A proof photo as the outbound upload leaves it: the object stored, its key saved for the number.
        station.server.data().table("ossObjects").addObject().put("key", "photos/SP9.png").put("bytes", Base64.getDecoder()
                .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        // The photo row ties the bill to the stored object's key.
        station.server.data().table("waybillPhotos").addObject().put("billCode", "SP900000000002").put("photoKey", "photos/SP9.png");
        Activity activity = open(GoodsManageActivity.class, new Intent().putExtra("position", 4));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).size() == 3);
        // The row is found by SP900000000002's index in the adapter, and its photo icon is tapped.
        row(list, billCodes(list).indexOf("SP900000000002"))
                .findViewById(R.id.iv_photo).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The photo screen is built from the intent the tap started.
        Activity photo = Robolectric.buildActivity(OutBoundPhotoActivity.class, next).setup().get();
        TestSession.await(() -> photo.findViewById(R.id.photo_view) != null);
        ImageView view = photo.findViewById(R.id.photo_view);
        // A drawable appears once the stored bytes are loaded into the view.
        assertTrue(TestSession.await(() -> view.getDrawable() != null));
    }

    @Test
    public void dialingAMaskedPhoneDialsTheReceiversRealNumber() throws Exception {
        ((ObjectNode) station.row("SP900000000002")).put("mobile", "139****2222").put("realMobile", "13911112222");
        // mobile now holds the masked number and realMobile the full one.
        Activity activity = open(GoodsManageActivity.class, new Intent().putExtra("position", 4));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).size() == 3);
        row(list, billCodes(list).indexOf("SP900000000002"))
                .findViewById(R.id.iv_more).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestSession.await(() -> choices.getAdapter().getItemCount() > 0);
        // The first choice in the more dialog is the one that dials.
        row(choices, 0).performClick();

        // peek leaves the intent queued for the get that follows.
        TestSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial uses realMobile, not the masked mobile.
        assertEquals("tel:13911112222", dial.getDataString());
    }

    @Test
    public void aParcelIsRejectedWithAReasonFromItsRow() throws Exception {
        // The one local reject reason; the reject dialog then shows a single choice.
        RejectReasonEntity reason = new RejectReasonEntity();
        reason.code = "DAMAGED";
        reason.name = "Parcel damaged";
        DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().insert(reason);
        // With no position extra the screen opens its default tab, where the stored parcel is
        // listed.
        Activity activity = open(GoodsManageActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).contains("PE900000000001"));
        View reject = row(list, billCodes(list).indexOf("PE900000000001")).findViewById(R.id.tv_reject);
        // isShown needs the view and all its ancestors visible.
        assertTrue(reject.isShown());
        reject.performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestSession.await(() -> choices.getChildCount() == 1);
        choices.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSession.await(() -> "单号【PE900000000001】异常出库成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("REJECTED", station.row("PE900000000001").path("status").asText());
        // The chosen reason's code is stored on the server row.
        assertEquals("DAMAGED", station.row("PE900000000001").path("rejectReasonCode").asText());
    }

    @Test
    public void aRejectedParcelShowsWhenItWasRejected() throws Exception {
        // The reject time is built in the system zone, so the row's formatted text matches the
        // same wall-clock time on any machine.
        long at = LocalDateTime.of(2026, 3, 5, 9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ((ObjectNode) station.row("PE900000000001")).put("status", "REJECTED").put("rejectTime", at);
        // Position 3 opens the tab that lists rejected parcels.
        Activity activity = open(GoodsManageActivity.class, new Intent().putExtra("position", 3));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).contains("PE900000000001"));
        View rejected = row(list, billCodes(list).indexOf("PE900000000001"));
        assertEquals("拒收时间：2026-03-05 09:30:00", ((TextView) rejected.findViewById(R.id.tv_outbound_time)).getText().toString());
    }

    @Test
    public void aPickUpRefusedByTheServerNamesItsBillCode() throws Exception {
        Activity activity = open(GoodsManageActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).contains("PE900000000001"));
        ((ObjectNode) station.row("PE900000000001")).put("status", "PICKED_UP"); // taken out on another device
        // The list still shows PE900000000001 as pickable, so the request goes out and the server
        // refuses it.
        row(list, billCodes(list).indexOf("PE900000000001")).findViewById(R.id.tv_pickup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));
        // The message joins the line naming the bill with the server's reason, separated by a
        // newline.
        assertEquals("单号【PE900000000001】取件失败\n该快件已出库",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aBatchOutboundWithAParcelAlreadyOutIsRefusedWhole() throws Exception {
        ((ObjectNode) station.row("SP900000000002")).put("status", "IN_STORAGE").remove("pickupTime");
        // SP900000000002 is reset to storage with no pickupTime, so the list loads it as pickable.
        Activity activity = open(GoodsManageActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).contains("SP900000000002"));
        ((ObjectNode) station.row("SP900000000002")).put("status", "PICKED_UP"); // taken out on another device
        activity.onCreateOptionsMenu(new RoboMenu(activity)); // as the toolbar builds it on a device
        // Batch edit mode gives each row a check box.
        shadowOf(activity).clickMenuItem(R.id.action_batch_edit);
        for (String billCode : List.of("PE900000000001", "SP900000000002")) {
            // Each row is found by its current index and checked.
            row(list, billCodes(list).indexOf(billCode)).findViewById(R.id.iv_check).performClick();
        }
        activity.findViewById(R.id.tv_batch_outbound).performClick();
        // Confirms the batch outbound.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_text_view).performClick();
        // The toast names the parcel the server found already out.
        assertTrue(TestSession.await(() -> "【SP900000000002】该快件已出库".equals(ShadowToast.getTextOfLatestToast())));
        // PE900000000001 stays in storage too, so the whole batch was refused.
        assertEquals("IN_STORAGE", station.row("PE900000000001").path("status").asText());
    }

    @Test
    public void aBatchOutboundWithAPickedUpParcelIsStoppedBeforeSending() throws Exception {
        // SP900000000002 is still picked up from setUp, so the list already holds it as picked up.
        Activity activity = open(GoodsManageActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> billCodes(list).contains("SP900000000002"));
        activity.onCreateOptionsMenu(new RoboMenu(activity));
        shadowOf(activity).clickMenuItem(R.id.action_batch_edit);
        for (String billCode : List.of("PE900000000001", "SP900000000002")) {
            row(list, billCodes(list).indexOf(billCode)).findViewById(R.id.iv_check).performClick();
        }
        activity.findViewById(R.id.tv_batch_outbound).performClick();
        // The message counts 1 selected parcel that cannot go out, and no request is sent.
        assertEquals("所选项中有1条无法出库",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The parcel that could go out was not taken out either.
        assertEquals("IN_STORAGE", station.row("PE900000000001").path("status").asText());
    }
}
