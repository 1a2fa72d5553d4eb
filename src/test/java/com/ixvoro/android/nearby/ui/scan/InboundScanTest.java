package com.ixvoro.android.nearby.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.start.StartDriver;
import com.ixvoro.android.nearby.ui.inbound.StationLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C2: waybills scanned in on the inbound scan screen, logged in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundScanTest {
    private final StartDriver driver = new StartDriver();
    private InboundScanActivity screen;

    @Before
    public void setUp() throws Exception {
        driver.start();
        StationLogin.login(driver).getConfigs().put("shelfNumType", "custom");

        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN1";
        bill.companyCode = "BESTEXP";
        SpConfig.getInstance().saveInBoundBillDraft(bill);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboundScanActivity.class)
                .putExtra(InboundScanActivity.KEY_SHELF, "A").putExtra(InboundScanActivity.KEY_CODE, "0001");
        screen = Robolectric.buildActivity(InboundScanActivity.class, intent).setup().get();
        driver.current = screen;
        driver.idle();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void scannedWaybillsAreStoredWithTheirShelfNumbersAndARepeatIsRefused() {
        scan("7000000001");
        scan("7000000002");
        InBoundOrder first = InBoundOrderRepository.findByBillCode("7000000001");
        InBoundOrder second = InBoundOrderRepository.findByBillCode("7000000002");
        assertEquals("0001", first.customCode);
        assertEquals("13700000002", first.receiverPhone);
        assertEquals("0002", second.customCode);

        scan("7000000001");
        assertEquals(2, screen.getListAdapter().getItems().size());
    }

    @Test
    public void aCodeOutsideTheCompanysRulesIsNotLookedUp() {
        scan("9000000001");
        assertNull(InBoundOrderRepository.findByBillCode("9000000001"));
        assertEquals(0, screen.getListAdapter().getItems().size());
    }

    private void scan(String code) {
        screen.onScanResult(code);
        driver.idle();
    }
}
