/*
 * Tests the inbound-parcel screens against a backend session that is started before each test and
 * stopped after it. The tests cover code-list import, record edits, notice-way changes, bill
 * closing, the arrival-upload switch, batch start and the uploaded-bills list. Each test seeds
 * server tables or local repositories and drives a Robolectric-built activity. It then waits with
 * TestSession.await before reading InBoundOrderRepository, server rows, toasts, dialogs or the
 * next started intent. pending saves one fixed local record under a given bill code. close runs
 * close-and-confirm and waits for a new toast. find collects the views of one type from a view
 * tree.
 */
package com.ixvoro.android.nearby.ui.inbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundBillRepository;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.response.AreaCodeResModel;
import com.ixvoro.android.nearby.start.Touch;
import com.ixvoro.android.nearby.ui.inbound.bill.create.InBoundBillCreateActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.detail.InBoundBillDetailActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.upload.UploadListActivity;
import com.ixvoro.android.nearby.ui.inbound.edit.InBoundEditActivity;
import com.ixvoro.android.nearby.ui.inbound.list.ChangeNoticeActivity;
import com.ixvoro.android.nearby.ui.inbound.list.InBoundListActivity;
import com.ixvoro.android.nearby.ui.scan.InboundScanActivity;
import com.ixvoro.android.nearby.ui.scan.data.DataImportActivity;
import com.ixvoro.android.nearby.ui.setting.InboundFunctionSettingActivity;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * C1 start a batch, C5 import a dispatch list, C7 edit a pending record, C8 change its notice way,
 * C9 close an inbound bill, C10 the arrival-upload setting.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundJobsTest {
    /**
     * A fresh session for each test; setUp starts it and tearDown stops it.
     */
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void codesImportedOneALineAreEachStored() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataImportActivity.class)
                .putExtra(DataImportActivity.key_inboundBillCode, "IN1");
        DataImportActivity screen = Robolectric.buildActivity(DataImportActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_text)).setText("7000000001\n7000000002 \n");
        screen.findViewById(R.id.second_text).performClick();
        // Waiting on the second code is enough; the first is then read for the receiver phone that
        // the import gave it.
        assertTrue(TestSession.await(() -> InBoundOrderRepository.findByBillCode("7000000002") != null));
        assertEquals("13700000002", InBoundOrderRepository.findByBillCode("7000000001").receiverPhone);
    }

    @Test
    public void anEditedPhoneIsKeptWithTheReceiversLabel() throws Exception {
        // Links the new phone to label L1, named VIP, on the server. The edited record should take
        // that label once it is saved.
        session.server.data().table("receiverLabelLinks").addObject().put("siteCode", "S10001")
                .put("labelCode", "L1").put("receiverPhone", "13911110000");
        session.server.data().table("receiverLabels").addObject().put("labelCode", "L1").put("labelName", "VIP");
        // The record handed to the edit screen is already saved locally under parcel code
        // 7000000001.
        InBoundOrder order = pending("IN1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InBoundEditActivity.class)
                .putExtra(InBoundEditActivity.KEY_DATA, order);
        InBoundEditActivity screen = Robolectric.buildActivity(InBoundEditActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.receiver_phone)).setText("13911110000");
        screen.findViewById(R.id.confirm_button).performClick();
        // Waits on the label, which arrives after the save, then checks that the phone was kept as
        // well.
        assertTrue(TestSession.await(() -> "VIP".equals(InBoundOrderRepository.findByBillCode("7000000001").label)));
        assertEquals("13911110000", InBoundOrderRepository.findByBillCode("7000000001").receiverPhone);
    }

    @Test
    public void theChosenNoticeWayGoesOnTheSelectedRecords() throws Exception {
        // The last chosen notice way is stored as JSON. The button applies it to the passed
        // records, so the stored sendWay becomes voiceNotice.
        SpConfig.getInstance().setLastSelectNoticeWay(JsonUtil.toJson(NoticeWayEnum.NOTICE_VOICE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeNoticeActivity.class)
                .putParcelableArrayListExtra("tobe_changed_list", new ArrayList<>(List.of(pending("IN1"))));
        ChangeNoticeActivity screen = Robolectric.buildActivity(ChangeNoticeActivity.class, intent).setup().get();
        screen.findViewById(R.id.button).performClick();
        TestSession.await(screen::isFinishing);
        assertEquals("voiceNotice", InBoundOrderRepository.findByBillCode("7000000001").sendWay);
    }

    @Test
    public void aBillIsClosedOnlyOnceItsRecordsAreUploaded() throws Exception {
        // An open bill IN9 for this site on the server, plus one unsent local record saved under
        // it.
        session.server.data().table("instorageOrders").addObject().put("instorageCode", "IN9")
                .put("siteCode", "S10001").put("status", "OPEN");
        InBoundOrder order = pending("IN9");
        // The detail screen receives the bill as JSON, with only its code set.
        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InBoundBillDetailActivity.class)
                .putExtra(InBoundBillDetailActivity.KEY_DETAIL, JsonUtil.toJson(bill));
        InBoundBillDetailActivity screen = Robolectric.buildActivity(InBoundBillDetailActivity.class, intent).setup().get();
        // The first close must fail with the expected toast while the local record still exists.
        close(screen);
        assertTrue(ShadowToast.showedToast("入库单关闭失败：\n本地存在未提交的数据"));

        // Deleting the local record lets the second close go through, and the server status
        // becomes CLOSED.
        InBoundOrderRepository.delete(order);
        close(screen);
        assertTrue(TestSession.await(() -> ShadowToast.showedToast("入库单已关闭")));
        assertEquals("CLOSED", session.server.data().find("instorageOrders", "instorageCode", "IN9").path("status").asText());
    }

    @Test
    public void arrivalUploadNeedsThePartnerCourierQ9Code() throws Exception {
        InboundFunctionSettingActivity screen = Robolectric.buildActivity(InboundFunctionSettingActivity.class).setup().get();
        // Turning the switch on fails first, because courier C001 has no Q9 code yet. A dialog
        // appears and the switch is turned back off.
        SwitchButton arrive = screen.findViewById(R.id.first_switch_button);
        arrive.setChecked(true);
        TestSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(arrive.isChecked());
        assertEquals("快递员信息不完整，请先完善", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Once the courier has a Q9 code, the same switch stays on. The site's InstorageArrive
        // config on the server becomes "1".
        session.server.data().find("couriers", "courierCode", "C001").put("q9CourierCode", "Q9001");
        arrive.setChecked(true);
        assertTrue(TestSession.await(() -> "1".equals(session.account().path("site").path("configs").path("InstorageArrive").asText())));
        assertTrue(arrive.isChecked());
    }

    @Test
    public void aBatchStartsWithTheBoundCourierTheTemplateAndAChosenDelay() throws Exception {
        InBoundBillCreateActivity screen = Robolectric.buildActivity(InBoundBillCreateActivity.class).setup().get();
        TextView courier = screen.findViewById(R.id.courier_text);
        // The bound courier's name appears after loading, and the template text is checked next to
        // it.
        assertTrue(TestSession.await(() -> courier.getText().toString().equals("Partner Express Zhang Wei")));
        assertEquals("到件通知", ((TextView) screen.findViewById(R.id.template_text)).getText().toString());

        // Opens the delay chooser. Item click at index 1 on the adapter acts as the tap, with no
        // view passed.
        screen.findViewById(R.id.time_layout).performClick();
        RecyclerView delays = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        ((BindingAdapter<?, ?>) delays.getAdapter()).onItemClick(null, 1); // a tap on "delay"
        List<NumberPicker> wheels = new ArrayList<>();
        // The picker wheels show up asynchronously, so each poll collects NumberPickers under the
        // decor view until three are held. find never returns below zero, so the right-hand test
        // only collects views, and the size check decides when the wait ends.
        assertTrue(TestSession.await(() -> wheels.size() == 3 || find(screen.getWindow().getDecorView(), NumberPicker.class, wheels) < 0));
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(1);
        List<TextView> texts = new ArrayList<>();
        find(screen.getWindow().getDecorView(), TextView.class, texts);
        // Of all TextViews showing the confirm label, reduce keeps the last one found in the tree
        // walk, and that one is clicked.
        texts.stream().filter(t -> "确定".contentEquals(t.getText())).reduce((a, b) -> b).get().performClick();
        assertEquals("1天2小时后", ((TextView) screen.findViewById(R.id.time_text)).getText().toString());

        // Confirming must start the scan screen and create a server inbound order for this site
        // with courier C001.
        screen.findViewById(R.id.confirm_button).performClick();
        assertTrue(TestSession.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(InboundScanActivity.class.getName(), scan.getComponent().getClassName());
        // "26" matches the shown delay in hours: 1 day plus 2 hours, 24 + 2 = 26.
        assertEquals("26", scan.getStringExtra("delayTimeSendMsg"));
        assertEquals("C001", session.server.data().find("instorageOrders", "siteCode", "S10001").path("courierCode").asText());
    }

    /**
     * The fixed screen size and density give views real sizes, which Touch.tap asserts before it
     * touches their centres.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBatchStartsFromItsCourierAndShelfRowsTappedWhereTheyShow() throws Exception {
        // Sets the NewbieGuide preference for this screen's label mask before the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("NewbieGuide", 0).edit().putInt("mask_inbound_create_label", 1).commit();
        InBoundBillCreateActivity screen = Robolectric.buildActivity(InBoundBillCreateActivity.class).setup().get();
        TextView courier = screen.findViewById(R.id.courier_text);
        assertTrue(TestSession.await(() -> courier.getText().length() > 0));
        // The tap goes through the window to the row's on-screen centre, rather than through
        // performClick.
        Touch.tap(screen.findViewById(R.id.courier_layout));
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialog && ShadowDialog.getLatestDialog().isShowing()));
        SingleChoiceDialog couriers = (SingleChoiceDialog) ShadowDialog.getLatestDialog();
        couriers.selectItem(0);
        // Dismissed so that the next latest dialog can be told apart from this one.
        couriers.dismiss();

        Touch.tap(screen.findViewById(R.id.shelf_layout));
        // Waits for a different dialog that is showing: the shelf chooser.
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() != couriers && ShadowDialog.getLatestDialog().isShowing()));
        SingleChoiceDialog shelves = (SingleChoiceDialog) ShadowDialog.getLatestDialog();
        // Picks shelf B by its index in the dialog's items, and the shelf text must update at
        // once.
        shelves.selectItem(shelves.getItems().indexOf("B"));
        assertEquals("B", ((TextView) screen.findViewById(R.id.shelf_text)).getText().toString());

        Touch.tap(screen.findViewById(R.id.confirm_button));
        assertTrue(TestSession.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("B", shadowOf(screen).getNextStartedActivity().getStringExtra("shelf"));
    }

    @Test
    public void anIntelligenceCourierStartsItsBatchWithTheBoundQ9Courier() throws Exception {
        // Makes C001 an INTELLIGENCE courier with a Q9 code, and turns arrival upload on in the
        // local site configs. The started intent must then carry C001 as the delivery courier.
        session.server.data().find("couriers", "courierCode", "C001").put("expressCompanyCode", "INTELLIGENCE").put("q9CourierCode", "Q9001");
        SiteManager.getInstance().getSiteInfo().getConfigs().put("InstorageArrive", "1");
        InBoundBillCreateActivity screen = Robolectric.buildActivity(InBoundBillCreateActivity.class).setup().get();
        TextView courier = screen.findViewById(R.id.courier_text);
        assertTrue(TestSession.await(() -> courier.getText().toString().endsWith("Zhang Wei")));
        screen.findViewById(R.id.confirm_button).performClick();
        assertTrue(TestSession.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("C001", shadowOf(screen).getNextStartedActivity().getStringExtra("deliveryCourierCode"));
    }

    @Test
    public void theCouriersDispatchListIsImportedAsPendingRecords() throws Exception {
        // An accredited courier with a Q9 code, plus A as the saved shelf. The screen shows that
        // shelf once it has loaded.
        session.server.data().find("couriers", "courierCode", "C001").put("q9CourierCode", "Q9001").put("isAccredit", true);
        SpConfig.getInstance().setShelfName("A");
        InBoundBillCreateActivity screen = Robolectric.buildActivity(InBoundBillCreateActivity.class).setup().get();
        TextView shelf = screen.findViewById(R.id.shelf_text);
        assertTrue(TestSession.await(() -> "A".contentEquals(shelf.getText())));
        AreaCodeResModel area = new AreaCodeResModel();
        area.dispCode = "A01";
        Courier courier = new Courier();
        courier.q9CourierCode = "Q9001";
        courier.areaCode = "A01";
        // Hands in one area, A01, matching the courier's area code. This opens a dialog whose
        // confirm button starts the import.
        screen.setAreaCodeList(List.of(area), courier);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertTrue(TestSession.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(InBoundListActivity.class.getName(), list.getComponent().getClassName());
        // Two records are imported. The list screen receives that count, and both records are
        // stored on shelf A with consecutive integer custom codes.
        assertEquals(2, list.getIntExtra("success", 0));
        InBoundOrder first = InBoundOrderRepository.findByBillCode("7000000001");
        assertEquals("A", first.shelfNumber);
        assertEquals(Integer.parseInt(first.customCode) + 1, Integer.parseInt(InBoundOrderRepository.findByBillCode("7000000002").customCode));
    }

    @Test
    public void theUploadedListCountsEachBillsOwnRecordsAndDeletesOnlyTheChosenOnes() throws Exception {
        // Two local bills: IN1 created at 2000, later than IN2 at 1000. IN1 is expected at
        // position 0.
        for (String code : new String[]{"IN1", "IN2"}) {
            InBoundBill bill = new InBoundBill();
            bill.inBoundBillCode = code;
            bill.createTime = "IN1".equals(code) ? 2000 : 1000;
            InBoundBillRepository.save(bill);
        }
        // Three uploaded records, two under IN1 and one under IN2, which gives the row counts 2
        // and 1. Each record is saved by pending, then saved again with status 1.
        for (String code : new String[]{"IN1", "IN1", "IN2"}) {
            InBoundOrder uploaded = pending(code);
            uploaded.status = 1;
            InBoundOrderRepository.save(uploaded);
        }
        UploadListActivity screen = Robolectric.buildActivity(UploadListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods_count_text)).getText().toString());
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods_count_text)).getText().toString());

        // Long-pressing the IN2 row at position 1 asks for confirmation, and the positive button
        // deletes that bill.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter's item list is checked after the deletion toast. Only IN1 remains, still
        // with its two records.
        List<InBoundBill> left = ((BindingAdapter<?, InBoundBill>) list.getAdapter()).getItems();
        assertTrue(TestSession.await(() -> ShadowToast.showedToast("入库单已删除")));
        assertEquals(1, left.size());
        assertEquals("IN1", left.get(0).inBoundBillCode);
        assertEquals(2, left.get(0).goods.size());
    }

    /**
     * Saves and returns one local record with fixed parcel code, company, phone and custom code.
     * Only the inbound bill code varies between calls.
     */
    private static InBoundOrder pending(String bill) {
        InBoundOrder order = new InBoundOrder();
        order.billCode = "7000000001";
        order.expressCompanyCode = "BESTEXP";
        order.expressCompanyName = "Partner Express";
        order.receiverPhone = "13700000002";
        order.customCode = "0001";
        order.inBoundBillCode = bill;
        InBoundOrderRepository.save(order);
        return order;
    }

    private static void close(InBoundBillDetailActivity screen) throws InterruptedException {
        Thread.sleep(1100); // ToastUtil shows at most one short toast a second
        screen.findViewById(R.id.close_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast count is taken before the wait, so only a toast shown after the confirm can
        // end it.
        int toasts = ShadowToast.shownToastCount();
        TestSession.await(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** Collects the views of the type under the root; returns how many there are. */
    private static <V extends View> int find(View root, Class<V> type, List<V> found) {
        // Depth-first: the root is checked before its children. found is never cleared, so
        // repeated calls keep adding to it.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // The loop condition checks for ViewGroup first, so a leaf view adds no children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            find(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found.size();
    }
}
