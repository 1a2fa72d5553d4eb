/*
 * Tests for Router that open screens by path. Before each test, setUp initialises Router with the
 * test application and loads a root table with one group, so the path "/test/TargetActivity"
 * resolves to TargetActivity. Each test builds a route, navigates, and checks through
 * Robolectric's shadows which intent was started, from which context, and with which extras,
 * request code or transition. The last test also follows RouteManager, which holds the started
 * activity from its setup until it is destroyed.
 */
package com.ixvoro.android.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;
import com.ixvoro.android.route.template.IRouteRoot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Screens opened by path through the route tables, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /** A root table of one group, loaded like the generated one. */
    public static class TestRoot implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            // The group key "test" is the first segment of every path these tests open.
            routes.put("test", TestGroup.class);
        }
    }

    public static class TestGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The atlas key keeps the path's mixed case, while the path stored in RouteMeta is
            // lower case.
            atlas.put("/test/TargetActivity", RouteMeta.build("/test/targetactivity", "test", TargetActivity.class, RouteType.ACTIVITY));
        }
    }

    public static class TargetActivity extends Activity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Router must be initialised before its table is loaded, and both happen again before each
        // test.
        Router.init(app);
        Router.loadRoot(new TestRoot());
    }

    @Test
    public void navigateStartsTheTablesActivityWithTheExtras() {
        ArrayList<String> shelves = new ArrayList<>(Arrays.asList("A1", "B2"));
        Bundle bundle = new Bundle();
        bundle.putString("routeBack", "/sms/SmsActivity");
        // InBoundActivity hands the start code to withString as a number.
        Router.build("/test/TargetActivity").withString("code", 12).withInt("position", 3)
                .putExtra("showBottom", false).withStringArrayList("data", shelves).withBundle(bundle).navigate();

        // navigate is called without an activity, so the start is recorded on the application's
        // shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        // The int 12 given to withString comes back as the string extra "12".
        assertEquals("12", started.getStringExtra("code"));
        assertEquals(3, started.getIntExtra("position", 0));
        assertFalse(started.getBooleanExtra("showBottom", true));
        assertEquals(shelves, started.getStringArrayListExtra("data"));
        // The bundle's "routeBack" entry is merged into the intent's extras next to the named
        // ones.
        assertEquals("/sms/SmsActivity", started.getStringExtra("routeBack"));
    }

    @Test
    public void forResultGoesBackToTheActivityWithItsTransition() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The ids 17 and 18 are only checked to come back unchanged as the activity's pending
        // enter and exit animations.
        Router.build("/test/TargetActivity").setTransition(17, 18).navigateForResult(controller.get(), 2182);

        ShadowActivity from = shadowOf(controller.get());
        ShadowActivity.IntentForResult started = from.getNextStartedActivityForResult();
        assertEquals(2182, started.requestCode);
        assertEquals(TargetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(17, from.getPendingTransitionEnterAnimationResourceId());
        assertEquals(18, from.getPendingTransitionExitAnimationResourceId());
        controller.destroy();
    }

    @Test
    public void aPathNoTableListsOpensNothing() {
        Router.build("/coin/NoSuchActivity").navigate();

        // getNextStartedActivity returns null when no intent was queued, so an unknown path starts
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void routeManagerKeepsTheStartedActivityUntilItIsDestroyed() {
        Router.build("/test/TargetActivity").navigate();
        ActivityController<TargetActivity> controller =
                Robolectric.buildActivity(TargetActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TargetActivity target = controller.get();
        assertSame(target, RouteManager.getInstance().findActivity(TargetActivity.class));

        // The next route starts from that activity, which navigateAndFinish then closes.
        Router.build("/test/TargetActivity").navigateAndFinish();
        // The intent is queued on the target's shadow, not the application's, so the route started
        // from the kept activity.
        Intent next = shadowOf(target).getNextStartedActivity();
        // Because the start came from an activity context, the intent does not need
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertTrue(target.isFinishing());

        controller.destroy();
        // Once the activity is destroyed, RouteManager no longer finds it, so it holds no stale
        // reference.
        assertNull(RouteManager.getInstance().findActivity(TargetActivity.class));
    }
}
