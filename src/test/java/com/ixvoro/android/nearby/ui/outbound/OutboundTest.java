/*
 * Drives outbound: a list by receiver phone, manual entry by pickup code, a pickup code that
 * matches nothing, and mass outbound of the day's waiting parcels. Each test runs against a
 * TestSession server seeded with two waiting parcels for one phone. A parcel is handed out by
 * selecting its row, pressing subtitle_view and then the confirm dialog's second_text_view. The
 * server then sets its status to PICKED_UP while untouched parcels stay IN_STORAGE. Counts and
 * statuses change asynchronously, so each step waits through TestSession.await.
 */
package com.ixvoro.android.nearby.ui.outbound;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.ui.outbound.list.OutBoundListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Outbound by receiver phone or pick-up code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutboundTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // station.parcel adds a parcel with a bill code and receiver phone and returns its row,
        // which a test can change further.
        station.parcel("PE900000000001", "13911112222");
        station.parcel("SP900000000002", "13911112222");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    /**
     * Opens the list for a number and search type ("tel" or "pwd"). It waits until the adapter has
     * at least one item and a row is attached; a placeholder row also counts.
     */
    private Activity openList(String number, String type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutBoundListActivity.class)
                .putExtra(OutBoundListActivity.NUMBERKEY, number).putExtra(OutBoundListActivity.pickTyp, type);
        Activity activity = Robolectric.buildActivity(OutBoundListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return activity;
    }

    @Test
    public void aPhoneListsItsWaitingParcelsAndPickingOneLeavesTheOther() throws Exception {
        // Both seeded parcels share this phone, so the list starts with two items.
        Activity activity = openList("13911112222", "tel");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking row 0 selects the first parcel; subtitle_view then asks for confirmation.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.subtitle_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestSession.await(confirm::isShowing);
        confirm.findViewById(R.id.second_text_view).performClick();
        // The list reloads after the server update and shrinks to the one parcel left.
        TestSession.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("PICKED_UP", station.row("PE900000000001").path("status").asText());
        assertEquals("IN_STORAGE", station.row("SP900000000002").path("status").asText());
    }

    @Test
    public void manualOutboundByPickupCodeHandsOutThatParcel() throws Exception {
        // A third parcel for another phone gets the pickup code, so the code matches only this
        // parcel.
        station.parcel("PE900000000003", "13922223333").put("pickupCode", "8-0021");
        Activity manual = Robolectric.buildActivity(OutBoundManualActivity.class).setup().get();
        // radioPwd switches the input to pickup-code mode before the code is typed.
        manual.findViewById(R.id.radioPwd).performClick();
        ((EditText) manual.findViewById(R.id.input_view)).setText("8-0021");
        manual.findViewById(R.id.titleView).performClick();

        // Clicking titleView starts the list activity, whose intent carries the code and type.
        Intent next = shadowOf(manual).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(OutBoundListActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.subtitle_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestSession.await(confirm::isShowing);
        confirm.findViewById(R.id.second_text_view).performClick();
        TestSession.await(() -> "PICKED_UP".equals(station.row("PE900000000003").path("status").asText()));

        assertEquals("PICKED_UP", station.row("PE900000000003").path("status").asText());
        // A parcel that does not match the code keeps its status.
        assertEquals("IN_STORAGE", station.row("PE900000000001").path("status").asText());
    }

    @Test
    public void anUnknownPickupCodeShowsTheAppsHint() throws Exception {
        // "000000" matches no parcel, so the list shows placeholder rows.
        Activity activity = openList("000000", "pwd");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The empty row shows before the answer; the error row that replaces it holds the hint.
        TestSession.await(() -> ((TextView) list.getChildAt(0).findViewById(R.id.empty_text_view)).length() > 0);
        TextView hint = list.getChildAt(0).findViewById(R.id.empty_text_view);
        assertEquals("提示：未找到相关快递，请输入正确的取件码", hint.getText().toString());
        // On this error the action label changes to the re-entry text.
        assertEquals("重新输入", ((TextView) activity.findViewById(R.id.subtitle_view)).getText().toString());
    }

    @Test
    public void massOutboundTakesOutTheSelectedParcelsOfTheDay() throws Exception {
        Activity activity = Robolectric.buildActivity(MassOutboundActivity.class).setup().get();
        // The list view is awaited as well as its items, because it may not exist straight after
        // setup.
        TestSession.await(() -> activity.findViewById(R.id.recycler_view) != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Today's waiting parcels: the two of this test and two of the seed.
        TestSession.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());

        // Select-all marks all four rows before outbound_button asks for confirmation.
        activity.findViewById(R.id.select_all_text).performClick();
        activity.findViewById(R.id.outbound_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestSession.await(confirm::isShowing);
        confirm.findViewById(R.id.second_text_view).performClick();
        // Waiting on one bill code only tells the test the request finished; the loop then checks
        // each of the four.
        TestSession.await(() -> "PICKED_UP".equals(station.row("SP900000000002").path("status").asText()));

        for (String billCode : new String[]{"PE900000000001", "SP900000000002", "PE100000000001", "PE100000000002"}) {
            // The bill code is the assertion message, so a failure names the parcel.
            assertEquals(billCode, "PICKED_UP", station.row(billCode).path("status").asText());
        }
        // A seeded parcel outside the day's list stays IN_STORAGE, which shows that only the
        // listed rows were taken out.
        assertEquals("IN_STORAGE", station.row("SP200000000004").path("status").asText());
    }
}
