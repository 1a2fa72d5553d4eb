package com.ixvoro.android.nearby.ui.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.backend.BackendData;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.coin.fragments.BillFragment;
import com.ixvoro.android.nearby.ui.coin.fragments.RankFragment;
import com.ixvoro.android.nearby.ui.coin.fragments.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Star coins: tasks, ranking and bill, and entering an invite code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StarCoinTest {
    private TestSession station;
    private BackendData data;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        data = station.server.data();
        data.table("coinMissions").addObject().put("missionCode", "INVITE_CODE").put("missionName", "Invite code").put("rewardQuantity", 10);
        data.table("coinMissions").addObject().put("missionCode", "COURIER_ADD").put("missionName", "Add a courier").put("rewardQuantity", 5);
        ObjectNode other = data.table("accounts").addObject().put("userName", "13800000002").put("coinNum", 90);
        other.putObject("site").put("serviceSiteName", "Oak Road Station").put("inviteCode", "INV2002");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    /** Shows the fragment and waits for its list's row at position to hold a view of that id. */
    private View show(Fragment fragment, int position, int id) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        TestSession.await(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null
                    && list.findViewHolderForAdapterPosition(position).itemView.findViewById(id) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anInviteCodeBindsOnceAndRewardsBothSites() throws Exception {
        Activity activity = Robolectric.buildActivity(WriteInviteCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.invite_code_input)).setText("INV2002");
        activity.findViewById(R.id.submit_button).performClick();
        TestSession.await(activity::isFinishing);
        assertEquals("Maple Street Station", shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals(110, data.account("13800000002").path("coinNum").asInt());
        assertEquals(45, data.account("13800000001").path("coinNum").asInt());

        Activity again = Robolectric.buildActivity(WriteInviteCodeActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.invite_code_input)).setText("13800000002");
        again.findViewById(R.id.submit_button).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("已填写过邀请码", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(45, data.account("13800000001").path("coinNum").asInt());
    }

    @Test
    public void theCoinPagesShowTasksRankingAndBill() throws Exception {
        data.account("13800000001").put("invitedBy", "13800000002");
        data.table("coinTrades").addObject().put("userName", "13800000001").put("recordTime", System.currentTimeMillis())
                .put("transInfo", "签到").put("numbers", "+5").put("utf1", "35").put("missionCode", "SIGN_IN");

        View inviteTask = show(new TaskFragment(), 1, R.id.status_icon);
        assertEquals(View.VISIBLE, inviteTask.findViewById(R.id.status_icon).getVisibility());
        assertEquals(View.GONE, inviteTask.findViewById(R.id.go_button).getVisibility());

        RankFragment rank = new RankFragment();
        show(rank, 1, R.id.value_text);
        assertEquals("2", text(rank.getView(), R.id.first_text_view));
        assertEquals("35", text(rank.getView(), R.id.second_text_view));

        assertEquals("签到", text(show(new BillFragment(), 0, R.id.coin_label_text), R.id.coin_label_text));
    }
}
