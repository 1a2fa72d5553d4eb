package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final StartDriver driver = new StartDriver();

    @Before
    public void setUp() throws Exception {
        driver.start();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void firstRunReachesLogin() throws Exception {
        Activity splash = driver.launch();
        ViewGroup banner = splash.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        driver.follow(() -> pager.getAdapter() != null && pager.getCurrentItem() == 3);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        Activity next = driver.follow(null);
        assertEquals(LoginActivity.class, next == null ? null : next.getClass());
    }
}
