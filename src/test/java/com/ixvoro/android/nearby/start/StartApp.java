/*
 * Runs the app start by hand and prints what each screen shows; without the nearby.start property
 * the test is skipped. It starts StartDriver and launches the splash screen. It then waits until
 * the intro banner reaches its last page or another screen starts, clicks every banner page, and
 * follows to the next screen. If that screen is Login and nearby.user is given, it agrees to the
 * privacy dialog, logs in and prints the result. print lists the visible non-empty texts in tree
 * order, plus Home's counters when the screen has them. The server is stopped in finally.
 */
package com.ixvoro.android.nearby.start;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.login.LoginActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command: {@code mvn -q test -Dtest=StartApp -Dnearby.start [-Dnearby.user=U -Dnearby.password=P]}.
 * Runs the app from its manifest under Robolectric against the backend stand-in on 127.0.0.1,
 * prints the screen reached and its texts; with an account it logs in and prints Main's Home
 * counts. Skipped in the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Assume makes JUnit report the test as skipped rather than failed when the property is
        // absent.
        Assume.assumeTrue(System.getProperty("nearby.start") != null);
        StartDriver driver = new StartDriver().start();
        try {
            // start(0) lets the server take a free port, so the URL differs from run to run.
            System.out.println("backend: " + driver.server.baseUrl());
            Activity screen = driver.launch();
            print(screen);
            // A first run shows the intro banner; its last page leads on, as a tap there does.
            ViewGroup banner = screen.findViewById(R.id.banner);
            // This assumes the banner's first child is a ViewPager; any other view makes the cast
            // throw.
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
            // If the splash starts a screen before the last page shows, follow opens it and makes
            // it driver.current even though its return value is dropped here, so the next follow
            // polls that screen.
            driver.follow(() -> pager.getAdapter() != null && pager.getCurrentItem() == pager.getAdapter().getCount() - 1);
            // Every page child is clicked, because a child's index does not tell which one holds
            // the last page.
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
            }
            // Null here means no screen started within about 8 seconds, and the splash is kept as
            // the screen to check.
            Activity next = driver.follow(null);
            if (next != null) {
                screen = next;
                print(screen);
            }
            String user = System.getProperty("nearby.user");
            // Without nearby.password the login is tried with an empty password.
            if (screen instanceof LoginActivity && user != null) {
                driver.consent(screen, true);
                next = driver.logIn(screen, user, System.getProperty("nearby.password", ""));
                driver.idle();
                // When the login opens no screen, the login screen is printed again, with whatever
                // error it now shows.
                print(next != null ? next : screen);
            }
        } finally {
            // finally stops the server and clears the base-URL property even when a cast or lookup
            // above throws.
            driver.stop();
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("texts: " + String.join(" | ", texts));
        // Only screens that contain tv_store_count get the counter line; the other ids are then
        // assumed present too.
        if (activity.findViewById(R.id.tv_store_count) != null) {
            System.out.println("home counts: stored today " + text(activity, R.id.tv_store_count)
                    + ", picked up today " + text(activity, R.id.tv_pickup_count)
                    + ", retained " + text(activity, R.id.tv_retent_count)
                    + ", SMS left " + text(activity, R.id.tv_sms_count)
                    + ", problems " + text(activity, R.id.tv_problem_count)
                    + ", failed SMS " + text(activity, R.id.tv_fail_msg_count)
                    + ", invalid signs " + text(activity, R.id.tv_invalid_count)
                    + ", withheld " + text(activity, R.id.tv_withholding_count));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view ends the walk for its whole subtree, so hidden children are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are skipped; the rest are added depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
