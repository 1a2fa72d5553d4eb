/*
 * Checks the outbound photo page at a phone-sized screen (360×640 dp, xhdpi). The test stores an
 * image object in the server's "ossObjects" table under a key, then opens OutBoundPhotoActivity
 * with that key twice. It passes when the photo view has a drawable and a height greater than
 * zero.
 */
package com.ixvoro.android.nearby.ui.outbound;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** A parcel's outbound photos at a phone's size: the page under the circles shows the photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OutboundPhotoPageTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void thePhotoShowsUnderItsCircles() throws Exception {
        // The stored bytes are served for the key "photos/SP9.png", which the intent names below.
        station.server.data().table("ossObjects").addObject().put("key", "photos/SP9.png").put("bytes", Base64.getDecoder()
                .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        // The same key is listed twice, so the page holds two photo entries.
        Intent intent = new Intent().putStringArrayListExtra("photo_url", new ArrayList<>(List.of("photos/SP9.png", "photos/SP9.png")));
        Activity photo = Robolectric.buildActivity(OutBoundPhotoActivity.class, intent).setup().get();
        // The image loads asynchronously, so both the view and its drawable are awaited.
        assertTrue(TestSession.await(() -> photo.findViewById(R.id.photo_view) != null
                && ((ImageView) photo.findViewById(R.id.photo_view)).getDrawable() != null));
        // A height greater than zero shows the photo view is given space at this screen size, not
        // collapsed under the circles.
        assertTrue(photo.findViewById(R.id.photo_view).getHeight() > 0);
    }
}
