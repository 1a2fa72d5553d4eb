/*
 * Drives the app's start-up under Robolectric through one StartDriver: setUp starts it before each
 * test and tearDown stops it after. One test walks a first run from the splash banner to the login
 * screen. The other logs in, changes the server's data, then launches again. It checks that this
 * start reaches the boot page and then Main, with the site name and three local tables refreshed
 * from that data.
 */
package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.nearby.ui.splash.OperationPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own driver.
     */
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
        // Waits until the banner pager has an adapter and sits on index 3, before any page is
        // clicked.
        driver.follow(() -> pager.getAdapter() != null && pager.getCurrentItem() == 3);
        // Clicks each child view the pager has attached at this moment, not only the one at index
        // 3.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        // follow(null) waits with no condition and returns the next activity or null. A null
        // result is mapped to a null class, so the assertion reports it instead of throwing.
        Activity next = driver.follow(null);
        assertEquals(LoginActivity.class, next == null ? null : next.getClass());
    }

    /** A1 logged in: a start with the saved session syncs the site's tables, shows the boot page, then Main. */
    @Test
    public void loggedInStartSyncsAndReachesMain() throws Exception {
        Activity login = driver.open(Robolectric.buildActivity(LoginActivity.class));
        driver.consent(login, true);
        driver.logIn(login, "13800000001", "Station#2024");
        // Three local tables are emptied after login, so the counts checked at the end can only
        // come from the sync that the next start performs.
        DaoSession db = DaoSessionProvider.getDaoSession();
        db.getRejectReasonEntityDao().deleteAll();
        db.getExpressCompanyEntityDao().deleteAll();
        db.getCodeTypeEntityDao().deleteAll();
        ((ObjectNode) driver.server.data().account("13800000001").get("site")).put("serviceSiteName", "Renamed station");
        driver.server.data().table("bootPages").addObject().put("operationType", "APPBootPage")
                .put("xhdpi", driver.server.baseUrl() + "/boot.png");

        // A fresh launch with the saved session. The first followed activity must be the boot
        // page, and the second must be Main.
        driver.launch();
        Activity page = driver.follow(null);
        assertEquals(OperationPageActivity.class, page == null ? null : page.getClass());
        Activity main = driver.follow(null);
        assertEquals(MainActivity.class, main == null ? null : main.getClass());
        assertEquals("Renamed station", SiteManager.getInstance().getSiteInfo().serviceSiteName);
        assertEquals(driver.server.data().table("rejectReasons").size(), db.getRejectReasonEntityDao().count());
        assertEquals(driver.server.data().table("expressCompanies").size(), db.getExpressCompanyEntityDao().count());
        assertEquals(driver.server.data().table("shelfNumTypes").size(), db.getCodeTypeEntityDao().count());
    }
}
