/*
 * Drives the outbound scan activity in scan mode against a test backend seeded with one parcel,
 * and sends that waybill out twice. The first call must show the success toast and turn the
 * parcel's stored status to PICKED_UP. The second must leave a refusal toast that names the
 * waybill and says the parcel has already gone out.
 */
package com.ixvoro.android.nearby.ui.outbound;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.ui.scan.OutBoundScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Outbound by scanning the waybill number. */
@RunWith(RobolectricTestRunner.class)
public class ScanOutboundTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        station.parcel("PE900000000001", "13911112222");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void aScannedParcelGoesOutOnceAndIsRefusedTheSecondTime() throws Exception {
        OutBoundScanActivity activity = Robolectric.buildActivity(OutBoundScanActivity.class).setup().get();
        activity.setCurrentMode("scan");
        activity.outbound("PE900000000001");
        TestSession.await(() -> "出库成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("PICKED_UP", station.row("PE900000000001").path("status").asText());

        Thread.sleep(1100); // ToastUtil shows at most one short toast a second
        activity.outbound("PE900000000001");
        // The success toast stays the latest until another one shows, so waiting for any other
        // text tells that the second answer has arrived before its exact wording is checked.
        TestSession.await(() -> !"出库成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("单号【PE900000000001】出库失败\n该快件已出库", ShadowToast.getTextOfLatestToast());
    }
}
