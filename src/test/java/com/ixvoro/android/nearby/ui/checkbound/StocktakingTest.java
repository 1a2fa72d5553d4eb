package com.ixvoro.android.nearby.ui.checkbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Stocktaking outbound: the parcels of a shelf not found there go out, and the last one can be undone. */
@RunWith(RobolectricTestRunner.class)
public class StocktakingTest {
    private static final String[] OTHERS = {"PE900000000002", "PE100000000001", "PE100000000002"};
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        station.parcel("PE900000000001", "13911112222");
        station.parcel("PE900000000002", "13911113333");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    private CheckInventoryActivity openShelfA() throws InterruptedException {
        CheckInventoryActivity activity = Robolectric.buildActivity(CheckInventoryActivity.class).setup().get();
        activity.findViewById(R.id.shelf_name_text).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialog);
        SingleChoiceDialog shelves = (SingleChoiceDialog) ShadowDialog.getLatestDialog();
        shelves.selectItem(shelves.getItems().indexOf("A"));
        return activity;
    }

    @Test
    public void theShelfsParcelsNotScannedGoOutAndAnUndoBringsThemBack() throws Exception {
        CheckInventoryActivity activity = openShelfA();
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        assertEquals("今日撤销次数已用尽，无法操作", ShadowToast.getTextOfLatestToast());

        activity.onScanResult("PE900000000001");
        TestSession.await(() -> activity.adapter.getItems().size() == 1);
        activity.findViewById(R.id.problem_pickup_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_text_view).performClick();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog().getClass() == AlertDialog.class));
        for (String billCode : OTHERS) {
            assertEquals(billCode, "PICKED_UP", station.row(billCode).path("status").asText());
        }
        assertEquals("IN_STORAGE", station.row("PE900000000001").path("status").asText());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        CheckInventoryActivity again = openShelfA();
        // The undo permission arrives with the screen's resume; until then the menu refuses.
        TestSession.await(() -> {
            shadowOf(again).clickMenuItem(R.id.action_undo);
            return ShadowDialog.getLatestDialog() != done && ShadowDialog.getLatestDialog().getClass() == AlertDialog.class;
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSession.await(() -> "撤销最近一次出库成功".equals(ShadowToast.getTextOfLatestToast())));
        for (String billCode : OTHERS) {
            assertEquals(billCode, "IN_STORAGE", station.row(billCode).path("status").asText());
        }
    }
}
