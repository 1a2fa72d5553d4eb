/*
 * Drives the post-service settings screen under Robolectric at a fixed 360x640dp phone
 * configuration, with a backend session started before each test and stopped after it. The test
 * sets the site's mail order type and a config entry, builds the settings activity, and taps a row
 * through real touch events, so only a visible view that has been laid out can receive the tap. It
 * then takes the intent the tap started and builds the modify form from that intent, so the form
 * sees exactly what the first screen sent.
 */
package com.ixvoro.android.nearby.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.post.modify.ModifyPostServiceActivity;
import com.ixvoro.android.nearby.ui.post.service.PostServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mail service's settings of a LING site at a phone's size, tapped where they show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostServiceTapTest {
    private TestSession backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Touches the view's on-screen centre, down then up, as a finger does. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Fails early if the view is hidden or has zero size, because a touch at its centre would
        // then land on another view or on nothing.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are the window-relative centre: for a view at (20, 100) sized 200x48 the
            // touch lands at (120, 124). Down and up share one timestamp, so no long-press delay
            // passes between them.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling the main looper runs the click that the up event posts, so the caller sees its
        // effects right after tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lingSitesModifyRowOpensTheSpFormWithItsCodeField() throws Exception {
        // The site's settings are changed before the activity is built, so they are in place when
        // the screen runs its setup.
        SiteManager.getInstance().getSiteInfo().mailOrderType = "LING";
        SiteManager.getInstance().getSiteInfo().getConfigs().put("pushToWoyaojibaishi", "0");
        Activity screen = Robolectric.buildActivity(PostServiceActivity.class).setup().get();
        tap(screen, R.id.sp_modify_view);
        // The intent the tap started; its type extra must be SP for the form built below to show
        // the code field.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("SP", next.getStringExtra("type"));

        Activity form = Robolectric.buildActivity(ModifyPostServiceActivity.class, next).setup().get();
        // The form built from that intent shows third_edit_text and hides first_edit_text.
        assertTrue(form.findViewById(R.id.third_edit_text).isShown());
        assertFalse(form.findViewById(R.id.first_edit_text).isShown());
    }
}
