/*
 * Drives the message centre in Robolectric against a TestSession server that is started before
 * each test and stopped after, with one unread notification (id 601) added to its "notices" table.
 * Each test opens MessageNoticeActivity, waits for the unread badge on the second tab to read "2",
 * then opens the "my messages" fragment and waits for its first real row. The tests then read a
 * notice, delete one, or follow a coin notice into NearbyCoinActivity. Every wait goes through
 * TestSession.await, because list pages, badges and server writes all arrive asynchronously.
 */
package com.ixvoro.android.nearby.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.ui.coin.NearbyCoinActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.AddNewCourierActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message centre against the backend stand-in: unread counts follow what is read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeTest {
    /**
     * Server session for the current test; each test replaces it in setUp and closes it in
     * tearDown.
     */
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // An empty "readBy" array makes notice 601 unread for everyone, which gives the badge one
        // of its two unread items.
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
        // setup() runs the activity through create, start and resume, so its first requests are
        // already sent.
        MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class).setup().get();
        TextView badge = badge(activity);
        RecyclerView list = myNews(activity, badge);
        // Clicking row 0 opens the notice and reports it as read, which is the only action this
        // test takes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Both the badge text and the server row change asynchronously, so the wait covers both
        // before the assertions run.
        TestSession.await(() -> "1".equals(badge.getText().toString()) && station.server.data().find("notices", "id", "601").path("readBy").size() > 0);
        assertEquals("1", badge.getText().toString());
        // The server records the reader's identifier as the first entry of "readBy".
        assertEquals("13800000001", station.server.data().find("notices", "id", "601").path("readBy").get(0).asText());
    }

    @Test
    public void deletingANotificationDropsItFromTheListAndTheUnreadCount() throws Exception {
        MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class).setup().get();
        TextView badge = badge(activity);
        RecyclerView list = myNews(activity, badge);
        // The list loads page 1 twice on opening; the second answer must not replace the checked row.
        Thread.sleep(300);
        // Idling the main looper delivers whatever the second page-1 answer posted during the
        // pause, so nothing rebinds row 0 after its check box is ticked.
        shadowOf(Looper.getMainLooper()).idle();
        // Menu item action_completed makes the rows selectable; row 0 is then waited on again
        // before its check box is set.
        shadowOf(activity).clickMenuItem(R.id.action_completed);
        TestSession.await(() -> title(list) != null);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_box)).setChecked(true);
        ((View) list.getParent().getParent()).findViewById(R.id.first_text_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the delete, the badge drops from 2 to 1 and the next notice moves up to row 0.
        TestSession.await(() -> "1".equals(badge.getText().toString()) && "SMS package renewed".equals(title(list)));
        assertEquals("1", badge.getText().toString());
        assertEquals("SMS package renewed", title(list));
        // A delete adds the user to "deletedBy" instead of removing the notice row from the table.
        assertEquals("13800000001", station.server.data().find("notices", "id", "601").path("deletedBy").get(0).asText());
    }

    @Test
    public void theCoinNoticeOpensTheCoinCentreWhoseMissionsLeadOn() throws Exception {
        ((ObjectNode) station.server.data().find("notices", "id", "601")).put("notificationType", "twinkleCoinInvalid");
        // The notice must carry its notificationType before the activity loads it, because the
        // list reads the type when it fetches.
        MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class).setup().get();
        myNews(activity, badge(activity)).findViewHolderForAdapterPosition(0).itemView.performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearbyCoinActivity.class.getName(), opened.getComponent().getClassName());
        // visible() attaches the window so the mission RecyclerView lays out and binds view
        // holders.
        NearbyCoinActivity coin = Robolectric.buildActivity(NearbyCoinActivity.class, opened).setup().visible().get();
        TabLayout tabs = coin.findViewById(R.id.tab_layout);
        assertEquals("星任务", tabs.getTabAt(0).getText().toString());
        assertEquals("排行榜", tabs.getTabAt(1).getText().toString());
        // The first fragment in the manager is taken as the missions tab, matching tab 0 above.
        RecyclerView tasks = coin.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // Row 0 is the list's header; the seeded missions follow, adding a courier third.
        TestSession.await(() -> {
            // A holder exists only for a position that is laid out, so each retry scrolls first
            // and then checks.
            tasks.scrollToPosition(3);
            return tasks.findViewHolderForAdapterPosition(3) != null;
        });
        View addCourier = tasks.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("添加快递员", ((TextView) addCourier.findViewById(R.id.mission_name_text)).getText().toString());
        // The go button of the add-courier mission must start AddNewCourierActivity from the coin
        // activity.
        addCourier.findViewById(R.id.go_button).performClick();
        assertEquals(AddNewCourierActivity.class.getName(), shadowOf(coin).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits until the second tab's badge shows the starting unread count of 2 and returns it, so
     * each test begins from the same count.
     */
    private static TextView badge(MessageNoticeActivity activity) throws InterruptedException {
        // The badge is taken from the second child of the tab_layout view.
        TextView badge = ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).findViewById(R.id.tab_badge);
        TestSession.await(() -> "2".equals(badge.getText().toString()));
        assertEquals("2", badge.getText().toString());
        return badge;
    }

    /** Opens the "my messages" tab and waits for its first notification (not the loading row). */
    private static RecyclerView myNews(MessageNoticeActivity activity, TextView badge) throws InterruptedException {
        ((View) badge.getParent()).performClick();
        // The fragment is added by tag after the tab click, and its view exists only after its
        // view is created, so both are awaited.
        TestSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("我的消息") != null
                && activity.getSupportFragmentManager().findFragmentByTag("我的消息").getView() != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("我的消息").getView().findViewById(R.id.recycler_view);
        TestSession.await(() -> title(list) != null);
        return list;
    }

    /**
     * Returns row 0's title text, or null when row 0 has no bound holder or no third_text_view.
     * myNews uses null to wait past an empty list and the loading row.
     */
    private static String title(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        TextView title = row == null ? null : row.itemView.findViewById(R.id.third_text_view);
        return title == null ? null : title.getText().toString();
    }
}
