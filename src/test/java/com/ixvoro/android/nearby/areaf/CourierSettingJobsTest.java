package com.ixvoro.android.nearby.areaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.request.DelegationFilterReqModel;
import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.model.response.DelegationFilterResModel;
import com.ixvoro.android.nearby.ui.my.address.AddressMangerActivity;
import com.ixvoro.android.nearby.ui.my.courier.CouriersActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.AddNewCourierActivity;
import com.ixvoro.android.nearby.ui.my.courier.modify.ModifyCourierInfoActivity;
import com.ixvoro.android.nearby.ui.setting.PeerBusinessSettingActivity;
import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Couriers, delegation points, settings and the network monitor against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourierSettingJobsTest {
    private final AreaFSession session = new AreaFSession();

    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.driver.stop();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        session.driver.current = Robolectric.buildActivity(type, intent).setup().get();
        session.driver.idle();
        return session.driver.current;
    }

    private static TextView row(Activity activity, int list, int id) {
        RecyclerView view = activity.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private JsonNode courier(int index) {
        return session.driver.server.data().table("couriers").get(index);
    }

    @Test
    public void boundCouriersAreListedStoredAndDeleted() {
        Activity couriers = open(CouriersActivity.class, null);
        assertEquals(2, DaoSessionProvider.getDaoSession().getCourierDao().count());
        assertEquals("Zhang Wei", row(couriers, R.id.courier_list, R.id.name_text).getText().toString());

        row(couriers, R.id.courier_list, R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        session.driver.idle();
        assertEquals(1, session.driver.server.data().table("couriers").size());
        assertEquals("C002", courier(0).path("courierCode").asText());
        assertEquals(1, DaoSessionProvider.getDaoSession().getCourierDao().count());
    }

    @Test
    public void courierNeedsAnElevenDigitMobile() {
        Activity add = open(AddNewCourierActivity.class, null);
        ((TextView) add.findViewById(R.id.name_edit)).setText("Li Lei");
        ((TextView) add.findViewById(R.id.express_company_text)).setText("Swift Parcel");
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("1390000000");
        assertFalse(add.findViewById(R.id.submit_button).isEnabled());
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("13900000009");
        assertTrue(add.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void q9CourierIsSavedOnlyWithItsDepot() throws Exception {
        Courier best = new com.fasterxml.jackson.databind.ObjectMapper().treeToValue(courier(0), Courier.class);
        Activity modify = open(ModifyCourierInfoActivity.class, new Intent().putExtra("courier", best));
        ((TextView) modify.findViewById(R.id.et_q9_courier_code)).setText("Q900");
        TextView site = modify.findViewById(R.id.tv_site);
        site.setText("");
        modify.onOptionsItemSelected(new RoboMenuItem());
        session.driver.idle();
        assertEquals("Q9小件员所属站点信息不可为空，请选择所属站点信息", ShadowToast.getTextOfLatestToast());
        assertFalse(courier(0).has("q9CourierCode"));

        site.setText("East Depot");
        site.setTag("E200");
        modify.onOptionsItemSelected(new RoboMenuItem());
        session.driver.idle();
        assertEquals("Q900", courier(0).path("q9CourierCode").asText());
        assertEquals("E200", courier(0).path("siteCode").asText());
    }

    @Test
    public void closedDelegationPointLeavesTheEnabledList() {
        session.driver.server.data().table("delegations").addObject().put("id", 1L).put("station", "13800000001")
                .put("state", true).put("delegationSiteName", "North Gate").put("telephone", "020-1234");
        Activity manager = open(AddressMangerActivity.class, null);
        assertEquals("已启用", row(manager, R.id.address_list, R.id.state_text).getText().toString());
        row(manager, R.id.address_list, R.id.state_text).performClick();
        session.driver.idle();
        assertEquals("已关停", row(manager, R.id.address_list, R.id.state_text).getText().toString());

        AtomicReference<List<AddressResModel>> enabled = new AtomicReference<>();
        new NearbyApi2().listDelegations(true, AreaFSession.callback(list -> enabled.set((List<AddressResModel>) list)));
        session.driver.idle();
        assertTrue(enabled.get().isEmpty());
    }

    @Test
    public void peerBusinessSwitchIsSavedInTheSiteConfigs() {
        Activity peer = open(PeerBusinessSettingActivity.class, null);
        ((CheckBox) peer.findViewById(R.id.peer_business_check)).setChecked(true);
        session.driver.idle();
        assertEquals("1", session.account().path("site").path("configs").path("peerBusiness").asText());
    }

    @Test
    public void monitorRecordsAFailedRequest() throws Exception {
        new NearbyApi2().queryDelegationSiteNames(new DelegationFilterReqModel(), new NearbyApi2.Callback2<List<DelegationFilterResModel>>() {
            public void onSuccess(List<DelegationFilterResModel> names) { }

            public void onError2(String code, String message) { }
        });
        session.driver.idle();
        Thread.sleep(300);
        String url = session.driver.server.baseUrl() + "/delegation/queryDelegationSiteNames";
        assertEquals(1, NetMonitorDatabase.getInstance().getRequestCount(url));
        assertEquals(0, NetMonitorDatabase.getInstance().getSuccessCount(url));
    }
}
