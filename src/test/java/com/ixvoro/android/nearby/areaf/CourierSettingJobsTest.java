/*
 * Robolectric tests that drive the courier, delegation-point, peer-business, Taobao-push and
 * network-monitor screens, then check the result in the session server's data tables, the app's
 * greenDAO tables, toasts or view text. A TestSession is started before each test and stopped
 * after it. Tests seed or change the server's tables directly through session.server.data(). Each
 * screen is built with Robolectric and followed by idle(), which lets asynchronous replies reach
 * the main looper before any assertion runs. row(), sent() and courier() read the first list row,
 * the first stored captcha and a server courier row.
 */
package com.ixvoro.android.nearby.areaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.DelegationFilterReqModel;
import com.ixvoro.android.nearby.model.response.DelegationFilterResModel;
import com.ixvoro.android.nearby.ui.my.address.AddressMangerActivity;
import com.ixvoro.android.nearby.ui.my.courier.CouriersActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.AddNewCourierActivity;
import com.ixvoro.android.nearby.ui.my.courier.detail.ApplyAccreditActivity;
import com.ixvoro.android.nearby.ui.my.courier.detail.CourierDetailActivity;
import com.ixvoro.android.nearby.ui.my.courier.modify.ModifyCourierInfoActivity;
import com.ixvoro.android.nearby.ui.setting.PeerBusinessSettingActivity;
import com.ixvoro.android.nearby.ui.setting.TaobaoPushSettingActivity;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.netmonitor.view.NetMonitorListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Couriers, delegation points, settings and the network monitor against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourierSettingJobsTest {
    /**
     * Each test gets its own session. Its server's tables are where tests put their fixtures and
     * where they read back what the app sent.
     */
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so the server is already up when a screen is built and makes
        // its first request.
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        // Paired with the start in setUp, so a session never outlives its test.
        session.stop();
    }

    /**
     * setup() takes the activity through create, start and resume in one call. The idle() that
     * follows lets the screen's first network loads finish, so callers can read filled-in views
     * straight away.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets the stand-in's answers reach the main looper. */
    static void idle() throws InterruptedException {
        // Twenty rounds of advancing the main looper's clock by 100 ms, each followed by a 10 ms
        // real sleep. The sleep gives background threads time to post their replies, and the next
        // idleFor runs whatever they posted. A reply that arrives after one round is picked up by
        // a later one. In total this is about 2 s of looper time and at least 200 ms of wall time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Returns the view with the given id from the first row (position 0) of a RecyclerView. Other
     * rows cannot be reached this way.
     */
    private static TextView row(Activity activity, int list, int id) {
        RecyclerView view = activity.findViewById(list);
        // A RecyclerView only creates view holders during a layout pass, so measuring and laying
        // it out in a 1000×2000 box here makes sure position 0 has a holder. Without a holder,
        // findViewHolderForAdapterPosition returns null.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        // If the list is empty there is no holder at position 0, and this line throws a
        // NullPointerException.
        return view.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private String sent() {
        // Reads the code of the first row in the server's captchas table. This matches the code
        // just sent only while a test sends a single captcha.
        return session.server.data().table("captchas").get(0).path("code").asText();
    }

    /**
     * Reads the server's courier row at the given index. It is read again at each call, so an
     * assertion made after an action sees the table as it stands then.
     */
    private JsonNode courier(int index) {
        return session.server.data().table("couriers").get(index);
    }

    @Test
    public void boundCouriersAreListedStoredAndDeleted() throws Exception {
        Activity couriers = open(CouriersActivity.class, null);
        // Opening the list stores the server's two couriers in the local Courier table.
        assertEquals(2, DaoSessionProvider.getDaoSession().getCourierDao().count());
        assertEquals("Zhang Wei", row(couriers, R.id.courier_list, R.id.name_text).getText().toString());

        // Deleting asks for confirmation in an AlertDialog. Pressing its positive button is what
        // sends the delete.
        row(couriers, R.id.courier_list, R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the first courier is removed, the second (C002) moves to index 0 on the server,
        // and the local copy drops to one row as well.
        assertEquals(1, session.server.data().table("couriers").size());
        assertEquals("C002", courier(0).path("courierCode").asText());
        assertEquals(1, DaoSessionProvider.getDaoSession().getCourierDao().count());
    }

    @Test
    public void deletingACourierTheServerNoLongerHoldsShowsItsMessage() throws Exception {
        Activity couriers = open(CouriersActivity.class, null);
        // The courier is removed on the server only after the list has shown it. The app still
        // offers it for deletion, and the delete request fails with the server's message shown as
        // a toast.
        session.server.data().table("couriers").remove(0);
        row(couriers, R.id.courier_list, R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("快递员不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courierNeedsAnElevenDigitMobile() throws Exception {
        // Name and company are filled in first, so only the mobile number's length decides the
        // button. Ten digits keep it disabled and eleven enable it.
        Activity add = open(AddNewCourierActivity.class, null);
        ((TextView) add.findViewById(R.id.name_edit)).setText("Li Lei");
        ((TextView) add.findViewById(R.id.express_company_text)).setText("Swift Parcel");
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("1390000000");
        assertFalse(add.findViewById(R.id.submit_button).isEnabled());
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("13900000009");
        assertTrue(add.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void aCourierIsAddedThroughTheCompanyPicker() throws Exception {
        // The companies as login's sync leaves them in the app's table.
        for (JsonNode company : session.server.data().table("expressCompanies")) {
            ExpressCompanyEntity entity = new ExpressCompanyEntity();
            entity.code = company.path("code").asText();
            entity.name = company.path("name").asText();
            // Each server company becomes one local ExpressCompanyEntity row with only its code
            // and name set.
            DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().insert(entity);
        }
        Activity add = open(AddNewCourierActivity.class, null);
        ((TextView) add.findViewById(R.id.name_edit)).setText("Li Lei");
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("13900000009");
        // Lets the screen's loads settle before the picker is opened, so the dialog is built from
        // the filled local table.
        idle();
        add.findViewById(R.id.express_company_select).performClick();
        idle();
        // The picker is the most recent dialog. Its list needs the same manual measure and layout
        // as row() before its first holder exists.
        RecyclerView companies = ((ExpressCompanyDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.recycler_view);
        companies.measure(0, 0);
        companies.layout(0, 0, 1000, 2000);
        // The picker leaves out the partner company; the first row is Swift Parcel.
        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Swift Parcel", ((TextView) add.findViewById(R.id.express_company_text)).getText().toString());
        assertTrue(add.findViewById(R.id.submit_button).isEnabled());

        // Submitting sends the new courier. It lands as the third server row, index 2, after the
        // two already there. The company is stored by its code, SWIFT, not by the name shown.
        add.findViewById(R.id.submit_button).performClick();
        idle();
        assertEquals(3, session.server.data().table("couriers").size());
        assertEquals("Li Lei", courier(2).path("courierName").asText());
        assertEquals("SWIFT", courier(2).path("expressCompanyCode").asText());
    }

    @Test
    public void aLockedCompanyIsThePartnerCompany() throws Exception {
        // Fills the local company table the same way as the previous test, since this screen also
        // reads it.
        for (JsonNode company : session.server.data().table("expressCompanies")) {
            ExpressCompanyEntity entity = new ExpressCompanyEntity();
            entity.code = company.path("code").asText();
            entity.name = company.path("name").asText();
            DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().insert(entity);
        }
        // With the can_not_chose_company extra set to true, the screen opens with the partner
        // company already chosen and shows the site row.
        Activity add = open(AddNewCourierActivity.class, new Intent().putExtra("can_not_chose_company", true));
        assertEquals("Partner Express", ((TextView) add.findViewById(R.id.express_company_text)).getText().toString());
        assertEquals(View.VISIBLE, add.findViewById(R.id.site_layout).getVisibility());
    }

    @Test
    public void q9CourierIsSavedOnlyWithItsDepot() throws Exception {
        // Jackson turns the server's JSON row into the app's Courier entity, which is then passed
        // to the screen as its courier extra.
        Courier best = new com.fasterxml.jackson.databind.ObjectMapper().treeToValue(courier(0), Courier.class);
        Activity modify = open(ModifyCourierInfoActivity.class, new Intent().putExtra("courier", best));
        ((TextView) modify.findViewById(R.id.et_q9_courier_code)).setText("Q900");
        TextView site = modify.findViewById(R.id.tv_site);
        // An empty site text makes the save fail with a toast, and the server row gets no
        // q9CourierCode field.
        site.setText("");
        // Saving goes through the options-menu handler, which the test calls directly with a plain
        // RoboMenuItem.
        modify.onOptionsItemSelected(new RoboMenuItem());
        idle();
        assertEquals("Q9小件员所属站点信息不可为空，请选择所属站点信息", ShadowToast.getTextOfLatestToast());
        assertFalse(courier(0).has("q9CourierCode"));

        site.setText("East Depot");
        // The shown text is the depot's name, while the view's tag carries its code. E200 is what
        // reaches the server as siteCode.
        site.setTag("E200");
        modify.onOptionsItemSelected(new RoboMenuItem());
        idle();
        assertEquals("Q900", courier(0).path("q9CourierCode").asText());
        assertEquals("E200", courier(0).path("siteCode").asText());
    }

    @Test
    public void courierNameAndMobileAreChanged() throws Exception {
        Courier swift = new com.fasterxml.jackson.databind.ObjectMapper().treeToValue(courier(1), Courier.class);
        Activity modify = open(ModifyCourierInfoActivity.class, new Intent().putExtra("courier", swift));
        ((TextView) modify.findViewById(R.id.et_courier_name)).setText("Wang Li");
        ((TextView) modify.findViewById(R.id.et_mobile)).setText("13900000022");
        // Only name and mobile are edited here. The check of siteCode below shows that the save
        // keeps the courier's depot, E200.
        modify.onOptionsItemSelected(new RoboMenuItem());
        idle();
        assertEquals("Wang Li", courier(1).path("courierName").asText());
        assertEquals("13900000022", courier(1).path("mobile").asText());
        assertEquals("E200", courier(1).path("siteCode").asText());
    }

    @Test
    public void courierAuthorisesDispatchImportWithTheCodeSentToHim() throws Exception {
        Courier swift = new com.fasterxml.jackson.databind.ObjectMapper().treeToValue(courier(1), Courier.class);
        Activity detail = open(CourierDetailActivity.class, new Intent().putExtra("courier", swift));
        // The detail screen shows the second courier's mobile as stored on the server.
        assertEquals("13900000002", ((TextView) detail.findViewById(R.id.mobile_text)).getText().toString());

        Activity apply = open(ApplyAccreditActivity.class, new Intent().putExtra("data", swift));
        // Submit stays disabled until a code has been typed.
        assertFalse(apply.findViewById(R.id.submit_button).isEnabled());
        apply.findViewById(R.id.link_text).performClick();
        // Tapping the link asks the server to send a code. The test waits for the success toast
        // rather than a fixed time, so the captcha row exists before sent() reads it.
        TestSession.await(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView code = apply.findViewById(R.id.code_input);
        code.setText("12345");
        // A five-digit code still leaves submit disabled.
        assertFalse(apply.findViewById(R.id.submit_button).isEnabled());
        // Picks a six-digit code that cannot match the one sent. If the server sent 000000 the
        // test types 111111, and for any other code, such as 482913, it types 000000.
        code.setText("000000".equals(sent()) ? "111111" : "000000");
        Thread.sleep(1000);
        apply.findViewById(R.id.submit_button).performClick();
        idle();
        // A wrong code gives a failure toast and leaves the server row without an isAccredit
        // field.
        assertEquals("授权失败: 验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(courier(1).has("isAccredit"));
        Thread.sleep(1000);
        // The real code from the server's captcha table is typed in. On success the screen
        // finishes itself, which the await below waits for.
        code.setText(sent());
        apply.findViewById(R.id.submit_button).performClick();
        TestSession.await(apply::isFinishing);
        assertTrue(courier(1).path("isAccredit").asBoolean());
    }

    @Test
    public void closedDelegationPointLeavesTheEnabledList() throws Exception {
        // Two enabled delegation points for the same station are seeded straight into the server
        // table before the screen opens.
        session.server.data().table("delegations").addObject().put("id", 1L).put("station", "13800000001")
                .put("state", true).put("delegationSiteName", "North Gate").put("telephone", "020-1234");
        session.server.data().table("delegations").addObject().put("id", 2L).put("station", "13800000001")
                .put("state", true).put("delegationSiteName", "South Gate").put("telephone", "020-5678");
        Activity manager = open(AddressMangerActivity.class, null);
        assertEquals("已启用", row(manager, R.id.address_list, R.id.state_text).getText().toString());
        // Tapping the state text of the first row (North Gate) closes that point, and after the
        // reply its label changes.
        row(manager, R.id.address_list, R.id.state_text).performClick();
        idle();
        assertEquals("已关停", row(manager, R.id.address_list, R.id.state_text).getText().toString());

        AtomicReference<List<DelegationFilterResModel>> enabled = new AtomicReference<>();
        // Queries the server directly through the API rather than a screen. The callback stores
        // the list from whatever thread it runs on, which is why an AtomicReference is used.
        new NearbyApi2().queryDelegationSiteNames(new DelegationFilterReqModel(), new NearbyApi2.Callback2<List<DelegationFilterResModel>>() {
            public void onSuccess(List<DelegationFilterResModel> list) {
                enabled.set(list);
            }

            // An error leaves the reference null, so the await below never sees a result.
            public void onError2(String code, String message) { }
        });
        TestSession.await(() -> enabled.get() != null);
        // Only South Gate is left, because North Gate was closed above.
        assertEquals(1, enabled.get().size());
        assertEquals("South Gate", enabled.get().get(0).delegationSiteName);
    }

    @Test
    public void peerBusinessSwitchIsSavedInTheSiteConfigs() throws Exception {
        Activity peer = open(PeerBusinessSettingActivity.class, null);
        ((CheckBox) peer.findViewById(R.id.peer_business_check)).setChecked(true);
        idle();
        assertEquals("1", session.account().path("site").path("configs").path("peerBusiness").asText());
    }

    @Test
    public void untickingTheFirstCourierStopsItsTaobaoPush() throws Exception {
        // The flag is set both in the server account and in the cached SiteInfo, so the two agree
        // when the screen opens with its first box ticked.
        session.account().with("site").with("configs").put("sendBestexpPickInfo2TaoBao", "1");
        SiteManager.getInstance().getSiteInfo().getConfigs().put("sendBestexpPickInfo2TaoBao", "1");
        Activity push = open(TaobaoPushSettingActivity.class, null);
        CheckBox first = push.findViewById(R.id.check_box1);
        assertTrue(first.isChecked());
        // Unticking writes the string 0 back under the same config key on the server.
        first.setChecked(false);
        idle();
        assertEquals("0", session.account().path("site").path("configs").path("sendBestexpPickInfo2TaoBao").asText());
    }

    @Test
    public void monitorRecordsAFailedRequest() throws Exception {
        // A path the server does not have, so the download fails. Both callbacks are empty because
        // only the monitor's record is checked.
        String url = session.server.baseUrl() + "/files/missing.apk";
        new NearbyApi2().downloadStream(url, null, new NearbyApi2.Callback2<java.io.InputStream>() {
            public void onSuccess(java.io.InputStream stream) { }

            public void onError2(String code, String message) { }
        });
        // The monitor writes its record asynchronously, so the test waits until exactly one
        // request for this URL is counted. It then checks that none counted as a success.
        TestSession.await(() -> NetMonitorDatabase.getInstance().getRequestCount(url) == 1);
        assertEquals(1, NetMonitorDatabase.getInstance().getRequestCount(url));
        assertEquals(0, NetMonitorDatabase.getInstance().getSuccessCount(url));
    }

    @Test
    public void monitorListOpensWithTheRecordsOfItsUrl() throws Exception {
        // A record is inserted straight into the monitor database with only its URL and request
        // time set.
        NetMonitorModel record = new NetMonitorModel();
        record.url = session.server.baseUrl() + "/site/info";
        record.requestTime = System.currentTimeMillis();
        NetMonitorDatabase.getInstance().insertModel(record);
        Activity list = open(NetMonitorListActivity.class, new Intent().putExtra("url", record.url));
        TextView total = list.findViewById(R.id.tv_size);
        // The total line is filled in asynchronously, so the test waits for any text before
        // comparing it.
        TestSession.await(() -> total.length() > 0);
        assertEquals("总条数：1", total.getText().toString());
    }
}
