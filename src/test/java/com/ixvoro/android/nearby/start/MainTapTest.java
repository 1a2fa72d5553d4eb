package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.post.order.manager.PrinterManagerActivity;
import com.ixvoro.android.nearby.ui.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Main at a phone's size: its tabs, a My-tab row and a Post-tab entry are tapped where they show. */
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
        main = driver.logInToMain();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Touches the view's on-screen centre, down then up, as a finger does. */
    private void tap(int id) {
        View view = main.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            main.dispatchTouchEvent(event);
            event.recycle();
        }
        driver.idle();
    }

    @Test
    public void aMyRowAndAPostEntryOpenTheirScreens() throws Exception {
        tap(R.id.tab_fifth);
        tap(R.id.wallet_item);
        assertEquals(WalletActivity.class, driver.follow(null).getClass());

        driver.current = main;
        tap(R.id.tab_second);
        tap(R.id.ll_printer_manager);
        assertEquals(PrinterManagerActivity.class, driver.follow(null).getClass());
    }
}
