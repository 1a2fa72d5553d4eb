/*
 * Drives two inbound scan screens under Robolectric and checks the pending InBoundOrder rows they
 * keep in the local database. setUp starts a TestSession, sets the site's shelfNumType config to
 * custom and saves a draft InBoundBill, all before any screen is built; tearDown stops the
 * session. Both tests build their screen with the extras() intent. QuickInboundScanActivity takes
 * waybills from the scanner broadcast that pda() sends. IntelligentScanActivity takes a typed
 * waybill, has label printing switched on, and its TSPL output is read back from the bytes
 * captured for the printer.
 */
package com.ixvoro.android.nearby.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.my.print.IntelligentPrintSettingActivity;
import com.ixvoro.android.nearby.ui.scan.intelligent.IntelligentScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** C3 quick inbound (a PDA's scans) and C4 intelligent inbound (typed input, its shelf label printed) keep
 * pending orders. */
@RunWith(RobolectricTestRunner.class)
public class InboundModesTest {
    /**
     * Started in each setUp and stopped in tearDown; the static helpers TestSession.await and
     * printerOutput are used alongside it.
     */
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        // Under the custom rule the numbers follow the start code passed in the extras, so the
        // first waybill gets 0001 and the next 0002.
        SiteManager.getInstance().getSiteInfo().getConfigs().put("shelfNumType", "custom");
        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN1";
        bill.companyCode = "BESTEXP";
        // The scan screens read this draft bill, so it is saved before any activity is built.
        SpConfig.getInstance().saveInBoundBillDraft(bill);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void quickInboundNumbersThePdasScansAndRefusesARepeat() throws Exception {
        // Bar gun mode makes the screen take waybills from the scanner broadcast that pda() sends.
        SpConfig.getInstance().setInboundBarGunMode(true);
        Robolectric.buildActivity(QuickInboundScanActivity.class, extras()).setup().get();
        pda("7000000001");
        pda("7000000002");
        // A repeat of the first waybill: the count pda() waits on never rises, its wait gives up,
        // and the count of 2 below shows the repeat was not stored.
        pda("7000000001");
        InBoundOrder first = InBoundOrderRepository.findByBillCode("7000000001");
        assertEquals("0001", first.customCode);
        assertEquals("13700000002", first.receiverPhone);
        assertEquals("0002", InBoundOrderRepository.findByBillCode("7000000002").customCode);
        assertEquals(2, InBoundOrderRepository.loadOrdersByType("all", null).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void intelligentInboundKeepsTheTypedWaybillOnTheShelfAndPrintsItsLabel() throws Exception {
        // The print path needs BLUETOOTH_CONNECT granted before the printer is reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SpConfig.getInstance().setBluetoothPrinterMacAddress("00:11:22:33:44:55");
        SpConfig.getInstance().setBluetoothPrinterName("N41BT");
        // Collects the bytes the screen sends to the printer at the configured address, for the
        // TSPL checks at the end.
        ByteArrayOutputStream sent = TestSession.printerOutput("00:11:22:33:44:55");

        IntelligentScanActivity screen = Robolectric.buildActivity(IntelligentScanActivity.class, extras()).setup().get();
        // The activity's root layout; its second child holds the waybill input at index 0 and the
        // sync-print control at index 1, reached by position below.
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick(); // 同步打印货号
        // The click starts the print settings screen; its intent is replayed into a new
        // IntelligentPrintSettingActivity so switch_print can be turned on.
        Intent setting = shadowOf(screen).getNextStartedActivity();
        Robolectric.buildActivity(IntelligentPrintSettingActivity.class, setting).setup().get()
                .<CompoundButton>findViewById(R.id.switch_print).setChecked(true);
        EditText input = (EditText) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        input.setText("7000000002");
        // IME_ACTION_DONE submits the typed waybill the same way a scan would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The lookup is asynchronous, so the order is read only once it exists.
        TestSession.await(() -> InBoundOrderRepository.findByBillCode("7000000002") != null);
        InBoundOrder order = InBoundOrderRepository.findByBillCode("7000000002");
        assertEquals("A", order.shelfNumber);
        assertEquals("0001", order.customCode); // the batch's start code, under the site's custom rule
        assertEquals("13700000003", order.receiverPhone);
        assertEquals("wxOrSms", order.sendWay);

        // The job ends with PRINT 1,1, so waiting for that text means the whole label has arrived;
        // ISO-8859-1 maps each byte to one char, which keeps the bitmap length exact.
        assertTrue(TestSession.await(() -> sent.toString(StandardCharsets.ISO_8859_1).contains("PRINT 1,1")));
        String tspl = sent.toString(StandardCharsets.ISO_8859_1);
        assertTrue(tspl.startsWith("SIZE 40 mm,30 mm\r\n"));
        // Skipping the 20 chars of the BITMAP header leaves the raw bitmap up to the CRLF before
        // PRINT: 40 bytes a row times 240 rows gives 9600 chars.
        String image = tspl.substring(tspl.indexOf("BITMAP 0,0,40,240,0,") + 20, tspl.indexOf("\r\nPRINT"));
        assertEquals(40 * 240, image.length());
        // The first 120 rows are the top half of the label; a byte other than 0xff there means not
        // every bit in that half is set.
        assertTrue(image.substring(0, 40 * 120).chars().anyMatch(b -> b != 0xff)); // the shelf code, above the date
    }

    /**
     * Shelf A, start code 0001 and send way wxOrSms; the intelligent test expects these values
     * back on the stored order.
     */
    private static Intent extras() {
        return new Intent().putExtra(InboundScanActivity.KEY_SHELF, "A").putExtra(InboundScanActivity.KEY_CODE, "0001")
                .putExtra(InboundScanActivity.key_SEND_WAY, "wxOrSms");
    }

    /** A PDA scanner's broadcast of one waybill, waited on until the screen has looked it up. */
    private static void pda(String billCode) throws InterruptedException {
        // Counts the orders before the broadcast so the wait ends as soon as one more is stored;
        // for a refused repeat the wait runs until await gives up.
        int before = InBoundOrderRepository.loadOrdersByType("all", null).size();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.ixvoro.android.receivescanaction").putExtra("data", billCode));
        TestSession.await(() -> InBoundOrderRepository.loadOrdersByType("all", null).size() > before);
    }
}
