/*
 * Exercises the star-coin screens against a backend session that is started before each test and
 * stopped after it. setUp gives the logged-in station 100 coins. It seeds a 30-coin product, an
 * invite-code mission worth 10, and a second account with 150 coins and invite code INV2002. Tests
 * drive activities and fragments through Robolectric, wait with TestSession.await for asynchronous
 * results, and then check both the screens and the server's tables. row scrolls a RecyclerView
 * until a given row is bound, and show first hosts a fragment in a bare activity.
 */
package com.ixvoro.android.nearby.ui.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.ixvoro.android.nearby.ui.coin.store.ExchangeRecordActivity;
import com.ixvoro.android.nearby.ui.coin.ticket.TicketsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Star coins against the backend stand-in: the mall and its records, tasks, ranking, bill, invite codes. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    /**
     * The logged-in station's session; its account() node is read for coin balances.
     */
    private TestSession station;
    private BackendData data;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        data = station.server.data();
        // The starting balance of 100 gives the exchange test 100 − 30 = 70 and the invite test
        // 100 + 10 = 110.
        station.account().put("coinNum", 100);
        data.table("mallProducts").addObject().put("productId", 9).put("productName", "SMS 100")
                .put("price", 30).put("couponType", "CASH").put("denomination", 5.0).put("threshold", 0.0);
        data.table("coinMissions").addObject().put("missionCode", "INVITE_CODE").put("missionName", "Invite code").put("rewardQuantity", 10);
        // A second account whose site has invite code INV2002. The invite test expects its balance
        // to move from 150 to 170.
        ObjectNode other = data.table("accounts").addObject().put("userName", "13800000002").put("coinNum", 150);
        other.putObject("site").put("serviceSiteName", "Oak Road Station").put("inviteCode", "INV2002");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    /** The row at position once it shows a view of that id (scrolled to). */
    private static View row(RecyclerView list, int position, int id) throws InterruptedException {
        // The position is scrolled to on every poll, because its holder exists only after the list
        // has laid that row out. The bound row must also contain the given view id.
        TestSession.await(() -> {
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.findViewById(id) != null;
        });
        // The row is looked up again after the wait, because the await condition only returns a
        // boolean.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View show(Fragment fragment, int position, int id) throws InterruptedException {
        // A plain AppCompatActivity, fully set up, hosts the fragment. commitNow attaches the
        // fragment synchronously, so getView() is ready on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return row(fragment.getView().findViewById(R.id.recycler_view), position, id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anExchangeTakesTheCoinsAndAddsTheCouponAndItsRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class).putExtra("where", "CASH");
        // Laid out only once the list has arrived: its empty view, empty_layout, has no binding
        // for the list's adapter to hold.
        ActivityController<VoucherActivity> controller = Robolectric.buildActivity(VoucherActivity.class, intent).create().start().resume();
        // More than one item is required, not just a non-empty list, before visible() lays the
        // screen out.
        TestSession.await(() -> controller.get().adapter.getItemCount() > 1);
        Activity activity = controller.visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View[] button = new View[1];
        // Scans the attached rows for a visible exchange button. If several are visible, the last
        // one found is kept. The one-slot array lets the lambda hand the button out.
        TestSession.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View b = list.getChildAt(i).findViewById(R.id.exchange_button);
                if (b != null && b.getVisibility() == View.VISIBLE) {
                    button[0] = b;
                }
            }
            return button[0] != null;
        });
        button[0].performClick();
        // The exchange button opens a confirmation dialog; clicking its title_text view confirms
        // the exchange.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.title_text).performClick();

        // Waits for any drop in the balance, then checks the exact figure: 100 − 30 = 70.
        TestSession.await(() -> station.account().path("coinNum").asInt() < 100);
        assertEquals(70, station.account().path("coinNum").asInt());
        // Index 1 of the coupons table is read, so the new coupon is expected after one existing
        // entry.
        assertEquals("SMS 100", data.table("coupons").get(1).path("title").asText());

        Activity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        View record = row(records.findViewById(R.id.recycler_view), 0, R.id.third_text);
        assertEquals("SMS 100", text(record, R.id.third_text));
        // second_text shows the price paid, 30.
        assertEquals("30", text(record, R.id.second_text));
        Activity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        // In the tickets list, the new coupon is expected at position 1.
        assertEquals("SMS 100", text(row(tickets.findViewById(R.id.recycler_view), 1, R.id.product_name_text), R.id.product_name_text));
    }

    @Test
    public void anInviteCodeBindsOnceAndRewardsBothSites() throws Exception {
        // Submits the other account's code. The screen must finish with a site name as its result
        // extra, the other account must go from 150 to 170, and this station from 100 to 110.
        Activity activity = Robolectric.buildActivity(WriteInviteCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.invite_code_input)).setText("INV2002");
        activity.findViewById(R.id.submit_button).performClick();
        TestSession.await(activity::isFinishing);
        assertEquals("Maple Street Station", shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals(170, data.account("13800000002").path("coinNum").asInt());
        assertEquals(110, station.account().path("coinNum").asInt());

        // A second attempt, here with a phone number instead of a code, must be refused with a
        // dialog. The balance must stay at 110.
        Activity again = Robolectric.buildActivity(WriteInviteCodeActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.invite_code_input)).setText("13800000002");
        again.findViewById(R.id.submit_button).performClick();
        // Waits for a dialog that has a standard message view, then reads the message text through
        // its decor view.
        TestSession.await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("已填写过邀请码", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals(110, station.account().path("coinNum").asInt());
    }

    @Test
    public void theCoinPagesShowTasksRankingAndBill() throws Exception {
        // Marks this station as invited. The invite task at row 1 must then show its status icon
        // and hide its go button.
        station.account().put("invitedBy", "13800000002");
        // One sign-in trade for this station, which the bill list should show at position 0 with
        // its transInfo as the label.
        data.table("coinTrades").addObject().put("userName", "13800000001").put("recordTime", System.currentTimeMillis())
                .put("transInfo", "签到").put("numbers", "+5").put("utf1", "100").put("missionCode", "SIGN_IN");

        View inviteTask = show(new TaskFragment(), 1, R.id.status_icon);
        assertEquals(View.VISIBLE, inviteTask.findViewById(R.id.status_icon).getVisibility());
        assertEquals(View.GONE, inviteTask.findViewById(R.id.go_button).getVisibility());

        RankFragment rank = new RankFragment();
        // Waits for row 1 of the ranking to bind, then reads the header. Rank 2 and value 100 fit
        // this station's 100 coins sitting below the other account's 150.
        show(rank, 1, R.id.value_text);
        assertEquals("2", text(rank.getView(), R.id.first_text_view));
        assertEquals("100", text(rank.getView(), R.id.second_text_view));

        assertEquals("签到", text(show(new BillFragment(), 0, R.id.coin_label_text), R.id.coin_label_text));
    }
}
