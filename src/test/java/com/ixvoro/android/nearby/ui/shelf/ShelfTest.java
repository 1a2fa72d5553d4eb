/*
 * Tests the shelf screens: ShelfListActivity with its rename and add results,
 * ShelfCodeSettingActivity choosing the shelf-number rule, and ShelfPresenterImpl working out a
 * shelf's start code. openList() starts the list from a JSON array whose first entry is not shown
 * as a row. edited() clicks the shelf's row or the add button, then hands in the ShelfEditActivity
 * result directly. Changes are checked on the session's shelves table. Most checks wait with
 * TestSession.await until the screen has applied the server's answer.
 */
package com.ixvoro.android.nearby.ui.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.GetCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;
import com.ixvoro.android.nearby.ui.setting.ShelfCodeSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** I1 and I2: the shelf list and its edits, the shelf-number rule, the start code of a shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private ShelfListActivity openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShelfListActivity.class)
                .putExtra("shelf", "[\"无\",\"A\",\"B\",\"C\"]");
        return Robolectric.buildActivity(ShelfListActivity.class, intent).setup().get();
    }

    /** Opens the editor from the shelf's row (or the add button) and hands back its result. */
    private static void edited(ShelfListActivity list, String oldName, String newName) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Clicks the row whose name matches; when oldName is null the loop does not run and the
        // add button is clicked instead.
        for (int i = 0; i < rows.getChildCount() && oldName != null; i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.shelf_name);
            if (oldName.equals(name.getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        if (oldName == null) {
            list.findViewById(R.id.add_shelf).performClick();
        }
        // The old and new names come back as an OK result, as if ShelfEditActivity had finished; a
        // null old name means a new shelf.
        shadowOf(list).receiveResult(new Intent(list, ShelfEditActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(ShelfEditActivity.KEY_OLD_NAME, oldName).putExtra(ShelfEditActivity.KEY_NAME, newName));
    }

    private String shelvesOnServer() {
        // The table's toString is its JSON array, which the tests compare as a string.
        return session.server.data().table("shelves").toString();
    }

    @Test
    public void renamedAndAddedShelvesAreSaved() throws Exception {
        ShelfListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Three rows for four entries: the leading entry is left out.
        assertEquals(3, rows.getAdapter().getItemCount());
        edited(list, "B", "D");
        // The screen takes the list once the server's answer is handled.
        assertTrue(TestSession.await(() -> shelvesOnServer().equals("[\"A\",\"D\",\"C\"]") && rows.getChildCount() == 3
                && "D".equals(((TextView) rows.getChildAt(1).findViewById(R.id.shelf_name)).getText().toString())));
        edited(list, null, "E");
        assertTrue(TestSession.await(() -> shelvesOnServer().equals("[\"A\",\"D\",\"C\",\"E\"]")));
        assertTrue(TestSession.await(() -> rows.getAdapter().getItemCount() == 4));
    }

    @Test
    public void renamingToAnExistingShelfIsRefused() throws Exception {
        ShelfListActivity list = openList();
        // ToastUtil drops a short toast within a second of the last one, which an earlier test may have shown.
        Thread.sleep(1000);
        edited(list, "B", "A");
        // Waiting on false runs until await gives up, which gives the screen time to show its
        // toast, since there is no state change to wait for.
        TestSession.await(() -> false);
        assertEquals("货架已存在", ShadowToast.getTextOfLatestToast());
        // The refused rename leaves the server's shelves as they were.
        assertEquals("[\"A\",\"B\",\"C\"]", shelvesOnServer());
    }

    @Test
    public void chosenShelfNumberRuleIsSavedOnServerAndSite() throws Exception {
        ShelfCodeSettingActivity settings = Robolectric.buildActivity(ShelfCodeSettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // Waits for the six rule rows; the one at index 1 is saved as month.
        TestSession.await(() -> rows.getChildCount() == 6);
        rows.getChildAt(1).performClick();
        assertTrue(TestSession.await(() -> "month".equals(SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType"))));
        // The choice is saved both on the server account and in the local site configs.
        assertEquals("month", session.server.data().account("13800000001").path("site").path("configs").path("shelfNumType").asText());
    }

    @Test
    public void startCodeFollowsTheShelfsHighestNumber() throws Exception {
        // The seeded rule "week" numbers the weekday, then the serial.
        String day = String.valueOf(java.time.LocalDate.now().getDayOfWeek().getValue());
        // The presenter finds this parcel numbered <day>002 for shelf A, so A's start code is the
        // next serial, <day>003; empty shelf D starts at <day>001. On a Tuesday that gives 2003
        // and 2001.
        session.parcel("7300000001", "13700000009").put("shelfNum", day + "002");
        String[] startCode = new String[1];
        // Only onSetStartCode does anything; it records the code in the one-slot array that the
        // waits read.
        ShelfPresenterImpl<ShelfView> presenter = new ShelfPresenterImpl<>(new ShelfView() {
            @Override
            public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
            }

            @Override
            public void setShelfInfo(List<String> tagShelves) {
            }

            @Override
            public void onSetStartCode(String code) {
                startCode[0] = code;
            }

            @Override
            public Context getViewContext() {
                // A new activity is built as the context each time one is asked for.
                return Robolectric.buildActivity(Activity.class).setup().get();
            }
        });
        GetCurrentShelfNumReqModel request = new GetCurrentShelfNumReqModel();
        request.shelfName = "A";
        presenter.loadStartCode(request);
        assertTrue(TestSession.await(() -> (day + "003").equals(startCode[0])));
        // The same request is reused; only its shelf name changes.
        request.shelfName = "D";
        presenter.loadStartCode(request);
        assertTrue(TestSession.await(() -> (day + "001").equals(startCode[0])));
    }
}
