/*
 * Starts each test from Main after a login and covers leaving the session and keeping the Home
 * grid's order. Logging out through the My tab's confirmation dialog, and a session token the
 * server rejects, must both reach LoginActivity with SiteManager no longer logged in. The grid
 * test reorders two tiles in edit mode, saves, and opens a fresh MainActivity to read the stored
 * order. The holder helper forces a layout so that view holders exist for the positions it looks
 * up.
 */
package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.home.HomeItemTouchCallBack;
import com.ixvoro.android.nearby.ui.home.PageItemAdapter;
import com.ixvoro.android.nearby.ui.home.item.PageItemEnum;
import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A3 (log out, forced logout) and B2 (the Home grid's order is kept), from Main after a login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final StartDriver driver = new StartDriver();
    private Activity main;

    @Before
    public void setUp() throws Exception {
        driver.start();
        main = driver.logInToMain();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void logOutFromMyReachesLogin() throws Exception {
        main.findViewById(R.id.tab_fifth).performClick();
        driver.idle();
        main.findViewById(R.id.logout_item).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        // follow runs the looper itself, so the confirm's effect and the start of Login happen
        // while it polls.
        Activity next = driver.follow(null);
        assertEquals(LoginActivity.class, next == null ? null : next.getClass());
        assertFalse(SiteManager.getInstance().isLoggedIn());
    }

    /** A session the server no longer knows is answered 1300, which sends the app back to Login. */
    @Test
    public void expiredSessionForcesLogout() throws Exception {
        // The token is swapped after login, so the next request from opening My carries a session
        // the server rejects.
        SiteManager.getInstance().setToken("JSESSIONID=expired");
        main.findViewById(R.id.tab_fifth).performClick();
        Activity next = driver.follow(null);
        assertEquals(LoginActivity.class, next == null ? null : next.getClass());
        assertFalse(SiteManager.getInstance().isLoggedIn());
    }

    @Test
    public void reorderedGridIsKept() throws Exception {
        RecyclerView grid = main.findViewById(R.id.page_item_list);
        PageItemAdapter adapter = (PageItemAdapter) grid.getAdapter();
        // A collapsed grid holds fewer items than the enum has values; expanding makes the last
        // position the edit toggle used below.
        if (adapter.getItemCount() < PageItemEnum.values().length) {
            main.findViewById(R.id.expand_toggle).performClick();
        }
        int end = adapter.getItemCount() - 1;
        holder(grid, end).itemView.performClick(); // edit
        // onMove is called directly, as a drag from position 0 onto 1 would, and the assertions
        // expect the two tiles to have traded places.
        new HomeItemTouchCallBack(adapter).onMove(grid, holder(grid, 0), holder(grid, 1));
        holder(grid, end).itemView.performClick(); // done: saved
        // Idling lets the save finish before the new Main reads the order.
        driver.idle();
        // A new MainActivity instance builds its grid from the stored order, not from the old
        // adapter.
        Activity again = driver.open(Robolectric.buildActivity(MainActivity.class));
        PageItemAdapter kept = (PageItemAdapter) ((RecyclerView) again.findViewById(R.id.page_item_list)).getAdapter();
        assertEquals(PageItemEnum.QUICK_INBOUND, kept.getItem(0));
        assertEquals(PageItemEnum.MOVE_TO_LAIQU, kept.getItem(1));
    }

    /** The grid's holder at a position, laid out as on a phone screen. */
    private static RecyclerView.ViewHolder holder(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the grid is measured and laid out at 1080 by 2000 pixels before every lookup.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        return grid.findViewHolderForAdapterPosition(position);
    }
}
