/*
 * Logs in through StartDriver and checks two things on Main. Home's counters must show the numbers
 * the seeded server returns, and switching tabs must hide and show the same Home and My fragment
 * instances.
 */
package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.nearby.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B1 and B3: Main after a login, its Home counts from the server, and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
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

    /**
     * The cast and findViewById assume the id exists on Main and is a TextView; otherwise the test
     * fails with an exception.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The seed holds 3 parcels stored today, 2 picked up today, 2 retained, 120 SMS... */
    @Test
    public void homeShowsTheCountsTheServerComputes() {
        // Six of the counters are checked against the seed; the others are not asserted here.
        assertEquals("3", text(R.id.tv_store_count));
        assertEquals("2", text(R.id.tv_pickup_count));
        assertEquals("2", text(R.id.tv_retent_count));
        assertEquals("120", text(R.id.tv_sms_count));
        assertEquals("1", text(R.id.tv_problem_count));
        assertEquals("1", text(R.id.tv_withholding_count));
    }

    @Test
    public void tabsSwitch() {
        main.findViewById(R.id.tab_fifth).performClick();
        driver.idle();
        // The fragments are found by these tags, so renaming a tag in Main makes the lookup return
        // null.
        Fragment my = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MyFragment");
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(my != null && my.isVisible());
        // Home is hidden, not removed, so the same instance is asserted visible again after
        // switching back.
        assertTrue(home.isHidden());

        // Back on Home: the tab shows again with its scroll content and counts.
        main.findViewById(R.id.tab_first).performClick();
        driver.idle();
        assertTrue(home.isVisible() && my.isHidden());
        // Exactly one child after the return shows that switching back does not add a second copy
        // of Home's scroll content.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.content_scroll)).getChildCount());
        assertEquals("3", text(R.id.tv_store_count));
    }
}
