package com.ixvoro.android.nearby.ui.my;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.Station;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private Station station;

    @Before
    public void setUp() throws Exception {
        station = new Station();
        station.server.data().table("codeInfos").addObject().put("typeCode", "SUGGESTION_TYPE").put("code", "APP").put("name", "App");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void aFeedbackWithoutTextIsRefusedAndOneWithTextIsStored() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        GridView types = activity.findViewById(R.id.type_list);
        Station.idleUntil(() -> types.getChildCount() > 0);
        types.getChildAt(0).findViewById(R.id.text).performClick();

        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请填写意见详情", ShadowToast.getTextOfLatestToast());
        assertEquals(0, station.server.data().table("suggestions").size());

        Thread.sleep(350);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Labels print too light");
        activity.findViewById(R.id.submit_button).performClick();
        Station.idleUntil(() -> station.server.data().table("suggestions").size() > 0);
        assertEquals("APP", station.server.data().table("suggestions").get(0).path("typeCode").asText());
    }
}
