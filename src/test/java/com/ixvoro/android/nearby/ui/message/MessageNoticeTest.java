package com.ixvoro.android.nearby.ui.message;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.backend.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre against the backend stand-in: unread counts follow what is read. */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        station.server.data().table("notices").addObject().put("id", 601).put("noticeType", "notification")
                .put("title", "Coupon expiring").put("content", "A coupon expires tomorrow.")
                .put("publishTime", System.currentTimeMillis()).putArray("readBy");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void readingANotificationLowersItsTabsUnreadCount() throws Exception {
        MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        TextView badge = tabs.getChildAt(1).findViewById(R.id.tab_badge);
        TestSession.await(() -> "2".equals(badge.getText().toString()));
        assertEquals("2", badge.getText().toString());

        tabs.getChildAt(1).performClick();
        TestSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("我的消息") != null
                && activity.getSupportFragmentManager().findFragmentByTag("我的消息").getView() != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("我的消息").getView().findViewById(R.id.recycler_view);
        TestSession.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        TestSession.await(() -> "1".equals(badge.getText().toString()) && station.server.data().find("notices", "id", "601").path("readBy").size() > 0);
        assertEquals("1", badge.getText().toString());
        assertEquals("13800000001", station.server.data().find("notices", "id", "601").path("readBy").get(0).asText());
    }
}
