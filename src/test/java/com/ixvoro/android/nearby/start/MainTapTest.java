/*
 * Taps Main's views at a phone-sized configuration, so the views that tests tap are laid out where
 * a user would see them. setUp marks the first-use guides as seen, then logs in through
 * StartDriver. Each tap is followed by idling, and driver.follow opens whatever activity the
 * tapped screen started. follow polls driver.current, which it replaces with the screen it opens,
 * so the tests reset it to main before each later tap that should start a screen.
 */
package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.home.PageItemAdapter;
import com.ixvoro.android.nearby.ui.move.MoveToLaiquActivity;
import com.ixvoro.android.nearby.ui.post.order.manager.PrinterManagerActivity;
import com.ixvoro.android.nearby.ui.problem.ProblemQueryActivity;
import com.ixvoro.android.nearby.ui.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Main at a phone's size: its tabs, a My-tab row, a Post-tab entry and Home's tiles are tapped where they show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTapTest {
    private final StartDriver driver = new StartDriver();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        driver.start();
        // A returning user: the first-use guides over Home and My have been seen.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit()
                .putInt("home_guide_v1", 1).putInt("home_guide_v2", 1).putInt("mask_help_center", 1).commit();
        // This is null if the login opened no screen, and every later findViewById on it would
        // then fail.
        main = driver.logInToMain();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void tap(int id) {
        Touch.tap(main.findViewById(id));
        driver.idle();
    }

    @Test
    public void aMyRowAndAPostEntryOpenTheirScreens() throws Exception {
        tap(R.id.tab_fifth);
        tap(R.id.wallet_item);
        // follow(null) waits up to about 8 seconds for a started activity; if none starts,
        // getClass on null fails the test.
        assertEquals(WalletActivity.class, driver.follow(null).getClass());

        // follow left the wallet screen as current; without this reset the next follow would poll
        // the wrong activity.
        driver.current = main;
        tap(R.id.tab_second);
        tap(R.id.ll_printer_manager);
        assertEquals(PrinterManagerActivity.class, driver.follow(null).getClass());
    }

    @Test
    public void homesProblemEntryAndATileOpenTheirScreensAndTheLastTileEditsTheGrid() throws Exception {
        tap(R.id.problem_list);
        assertEquals(ProblemQueryActivity.class, driver.follow(null).getClass());
        // Marking the seeded unread reply read refreshes Main's badge, with no error shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        driver.current = main;
        RecyclerView grid = main.findViewById(R.id.page_item_list);
        // Child 0 is the first tile on screen, which the test expects to open MoveToLaiquActivity.
        Touch.tap(grid.getChildAt(0));
        assertEquals(MoveToLaiquActivity.class, driver.follow(null).getClass());

        driver.current = main;
        // Expanding shows the whole grid, so its last child is the tile that toggles edit mode.
        tap(R.id.expand_toggle);
        Touch.tap(grid.getChildAt(grid.getChildCount() - 1));
        assertTrue(((PageItemAdapter) grid.getAdapter()).isEditMode());
    }

    @Test
    public void afterEditAndDoneAnOrdinaryTileShowsNoDoneButton() throws Exception {
        RecyclerView grid = main.findViewById(R.id.page_item_list);
        tap(R.id.expand_toggle);
        // The first tap on the last tile enters edit mode and the second, after idling, leaves it.
        Touch.tap(grid.getChildAt(grid.getChildCount() - 1));
        driver.idle();
        Touch.tap(grid.getChildAt(grid.getChildCount() - 1));
        driver.idle();
        assertFalse(((PageItemAdapter) grid.getAdapter()).isEditMode());
        // The loop stops before the last child, the toggle tile, which itself may still show the
        // done label; every other tile must not show a visible edit button carrying that label.
        for (int i = 0; i < grid.getChildCount() - 1; i++) {
            TextView button = grid.getChildAt(i).findViewById(R.id.edit_button);
            assertFalse(button.isShown() && "完成".contentEquals(button.getText()));
        }
    }
}
