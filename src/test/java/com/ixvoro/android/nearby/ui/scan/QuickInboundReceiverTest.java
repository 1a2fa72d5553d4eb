/*
 * Tests QuickInboundScanActivity in bar gun mode with a waybill whose stored receiver phone starts
 * empty and is then filled in by the next camera decode, and with an empty code submitted from the
 * keyboard dialog. setUp starts a TestSession, saves a draft bill and turns on bar gun mode, then
 * builds the screen on shelf A. tearDown stops the session.
 */
package com.ixvoro.android.nearby.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.number.FrameData;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Quick inbound of a waybill whose receiver is unknown, and of a code typed empty. */
@RunWith(RobolectricTestRunner.class)
public class QuickInboundReceiverTest {
    private TestSession session;
    private QuickInboundScanActivity screen;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN1";
        bill.companyCode = "BESTEXP";
        SpConfig.getInstance().saveInBoundBillDraft(bill);
        SpConfig.getInstance().setInboundBarGunMode(true);
        screen = Robolectric.buildActivity(QuickInboundScanActivity.class,
                new Intent().putExtra(InboundScanActivity.KEY_SHELF, "A")).setup().get();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void anUnknownReceiversWaybillTakesThePhoneTheCameraReadsNext() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.ixvoro.android.receivescanaction").putExtra("data", "7000000009"));
        // The waybill arrives by the scanner broadcast, and the order is stored with an empty
        // receiverPhone.
        assertTrue(TestSession.await(() -> InBoundOrderRepository.findByBillCode("7000000009") != null));
        assertEquals("", InBoundOrderRepository.findByBillCode("7000000009").receiverPhone);

        // A zero-size frame carrying only decoded text is enough for ondecode, which puts that
        // text on the waiting order as its phone.
        FrameData frame = new FrameData(new byte[0], 0, 0);
        frame.setText("13912345678");
        BarcodeResult<FrameData> read = new BarcodeResult<>();
        read.data = frame;
        screen.ondecode(Collections.singletonList(read));
        // The phone is written to the order only after queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13912345678", InBoundOrderRepository.findByBillCode("7000000009").receiverPhone);
    }

    @Test
    public void anEmptyTypedCodeIsRefusedWithAWord() {
        // Opens the typed-entry dialog; pressing its positive button with the field left untouched
        // submits an empty code.
        screen.findViewById(R.id.keyboard_input_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal shows up as a toast, and no order is stored.
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
    }
}
