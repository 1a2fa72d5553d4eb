package com.ixvoro.android.nearby.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.post.service.PostServiceActivity;
import com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumSettingActivity;
import com.ixvoro.android.nearby.ui.setting.localtelnum.ShowLocalTelNumActivity;
import com.ixvoro.android.nearby.ui.sms.TradeDetailActivity;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SMS consumption, the phone's own number, the mail service switch and the Post tab's statistics. */
@RunWith(RobolectricTestRunner.class)
public class MailSmsMoreJobsTest {
    private TestSession backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void consumptionDetailListsTheSitesPurchases() throws Exception {
        backend.server.data().table("smsTrades").addObject().put("tradeId", 1).put("siteCode", "S10001")
                .put("type", "sms").put("numbers", "1000").put("payFee", "50").put("recordTime", System.currentTimeMillis());
        Activity screen = Robolectric.buildActivity(TradeDetailActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(TestSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
    }

    @Test
    public void ownNumberIsChangedWithACheckedCode() throws Exception {
        Activity show = Robolectric.buildActivity(ShowLocalTelNumActivity.class).setup().get();
        show.findViewById(R.id.button).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(LocalTelNumSettingActivity.class, next).setup().get();
        ((TextView) edit.findViewById(R.id.local_num_edit)).setText("13912345678");
        edit.findViewById(R.id.tip_text).performClick();
        TestSession.await(() -> backend.server.data().table("captchas").size() > 0);
        JsonNode captcha = backend.server.data().table("captchas").get(0);
        ((TextView) edit.findViewById(R.id.tel_num_edit)).setText(captcha.path("code").asText());
        edit.findViewById(R.id.confirm_button).performClick();
        assertTrue(TestSession.await(edit::isFinishing));
        assertEquals("13912345678", SpConfig.getInstance().getLocalTelPhoneNum());
    }

    @Test
    public void mailServiceIsSwitchedOff() throws Exception {
        JsonNode site = backend.account().with("site").put("mailOrderType", "SP").put("mailOrderServiceEnable", true);
        SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable = true;
        SiteManager.getInstance().getSiteInfo().mailOrderType = "SP";
        Activity screen = Robolectric.buildActivity(PostServiceActivity.class).setup().get();
        ((SwitchButton) screen.findViewById(R.id.mailOrderSwitch)).setChecked(false);
        assertTrue(TestSession.await(() -> !site.path("mailOrderServiceEnable").asBoolean()));
    }

    @Test
    public void postTabCountsTodaysOrders() throws Exception {
        // The seed holds two orders of today, 12.00 and 8.50.
        backend.server.data().table("mailOrders").addObject().put("mailOrderId", "M0200").put("siteCode", "S10001")
                .put("createTime", System.currentTimeMillis()).put("price", 22.0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PostFragment()).commitNow();
        TextView booked = host.findViewById(R.id.tv_today_book_count);
        assertTrue(TestSession.await(() -> "3".contentEquals(booked.getText())));
        assertEquals("42.50", ((TextView) host.findViewById(R.id.tv_today_income)).getText().toString());
    }
}
