package com.ixvoro.android.nearby.areaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.model.request.DelegationFilterReqModel;
import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.model.response.DelegationFilterResModel;
import com.ixvoro.android.nearby.ui.my.address.AddressMangerActivity;
import com.ixvoro.android.nearby.ui.my.courier.CouriersActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.AddNewCourierActivity;
import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Couriers, delegation points and the network monitor, through their screens against the stand-in. */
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

    private Activity open(Class<? extends Activity> type) {
        session.driver.current = Robolectric.buildActivity(type).setup().get();
        session.driver.idle();
        return session.driver.current;
    }

    private static TextView row(Activity activity, int list, int position, int id) {
        RecyclerView view = activity.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return view.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void boundCouriersAreListedStoredAndDeleted() {
        Activity couriers = open(CouriersActivity.class);
        assertEquals(2, DaoSessionProvider.getDaoSession().getCourierDao().count());
        assertEquals("Zhang Wei", row(couriers, R.id.courier_list, 0, R.id.name_text).getText().toString());

        row(couriers, R.id.courier_list, 0, R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        session.driver.idle();

        assertEquals(1, session.driver.server.data().table("couriers").size());
        assertEquals("C002", session.driver.server.data().table("couriers").get(0).path("courierCode").asText());
        assertEquals(1, DaoSessionProvider.getDaoSession().getCourierDao().count());
    }

    @Test
    public void courierNeedsAnElevenDigitMobile() {
        Activity add = open(AddNewCourierActivity.class);
        ((TextView) add.findViewById(R.id.name_edit)).setText("Li Lei");
        ((TextView) add.findViewById(R.id.express_company_text)).setText("Swift Parcel");
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("1390000000");
        assertFalse(add.findViewById(R.id.submit_button).isEnabled());
        ((TextView) add.findViewById(R.id.mobile_edit)).setText("13900000009");
        assertTrue(add.findViewById(R.id.submit_button).isEnabled());
    }

    @Test
    public void closedDelegationPointLeavesTheEnabledList() {
        ObjectNode point = session.driver.server.data().table("delegations").addObject();
        point.put("id", 1L).put("station", "13800000001").put("state", true)
                .put("delegationSiteName", "North Gate").put("telephone", "020-1234");
        Activity manager = open(AddressMangerActivity.class);
        TextView state = row(manager, R.id.address_list, 0, R.id.state_text);
        assertEquals("已启用", state.getText().toString());

        state.performClick();
        session.driver.idle();
        assertEquals("已关停", row(manager, R.id.address_list, 0, R.id.state_text).getText().toString());

        AtomicReference<List<AddressResModel>> enabled = new AtomicReference<>();
        new NearbyApi2().listDelegations(true, AreaFSession.callback(list -> enabled.set((List<AddressResModel>) list)));
        session.driver.idle();
        assertTrue(enabled.get().isEmpty());
    }

    @Test
    public void monitorRecordsAFailedRequest() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        new NearbyApi2().queryDelegationSiteNames(new DelegationFilterReqModel(), new NearbyApi2.Callback2<List<DelegationFilterResModel>>() {
            @Override
            public void onSuccess(List<DelegationFilterResModel> names) {
            }

            @Override
            public void onError2(String code, String message) {
                error.set(message);
            }
        });
        for (int i = 0; i < 5 && error.get() == null; i++) {
            session.driver.idle();
        }
        Thread.sleep(300);
        String url = session.driver.server.baseUrl() + "/delegation/queryDelegationSiteNames";
        assertTrue(NetMonitorDatabase.getInstance().getUrls().contains(url));
        assertEquals(1, NetMonitorDatabase.getInstance().getRequestCount(url));
        assertEquals(0, NetMonitorDatabase.getInstance().getSuccessCount(url));
    }
}
