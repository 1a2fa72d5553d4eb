/*
 * Exercises the mail-order presenters and screens against a test backend that is started for each
 * test and stopped after it. Presenters get a view built by a dynamic proxy. The proxy answers
 * getViewContext with a bare host activity and records every other call's arguments under the
 * method's name, so a test calls the presenter and then waits for the named callback. Screen tests
 * build real activities and click their views. They then check the backend's tables or account
 * node, the toasts and the dialogs, waiting on each asynchronous result.
 */
package com.ixvoro.android.nearby.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.bean.MailOrderHolder;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.ui.post.order.PostOrderActivity;
import com.ixvoro.android.nearby.ui.post.order.discount.record.DiscountCouponUseRecordActivity;
import com.ixvoro.android.nearby.ui.post.order.detail.PostOrderDetailActivity;
import com.ixvoro.android.nearby.ui.post.order.fragment.PostOrderFragment;
import com.ixvoro.android.nearby.ui.post.order.manager.MailOrderManagerActivity;
import com.ixvoro.android.nearby.ui.post.senderVerify.SenderRealVerifyActivity;
import com.ixvoro.android.nearby.widget.PositionChoiceDialog;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.request.CreateMailOrderReqModel;
import com.ixvoro.android.nearby.model.request.GetMailOrderPriceReqModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.ui.post.newOrder.NewOrderPresenter;
import com.ixvoro.android.nearby.ui.post.newOrder.PostNewOrderActivity;
import com.ixvoro.android.nearby.ui.post.newOrder.NewOrderView;
import com.ixvoro.android.nearby.ui.post.order.discount.coupon.CouponVerifyPresenter;
import com.ixvoro.android.nearby.ui.post.order.discount.coupon.CouponView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MailOrderJobsTest {
    private TestSession backend;
    /**
     * A plain activity set up once per test, handed back by every proxied view as its context and
     * used as the parent of the intents built here.
     */
    private Activity host;
    /** The last arguments each view method was called with. */
    private final Map<String, Object[]> calls = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backend = TestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns an instance of the view interface whose calls never reach real UI code. Any method
     * other than getViewContext stores its arguments under its name, replacing earlier ones, and
     * returns null. A callback with no arguments is stored with a null array, which containsKey
     * still sees.
     */
    @SuppressWarnings("unchecked")
    private <T extends ViewContextProvider> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) {
                return host;
            }
            calls.put(method.getName(), args);
            return null;
        });
    }

    /**
     * Waits until the named callback has been recorded, then removes and returns its arguments.
     * Because the entry is removed, a later await for the same name needs a fresh call;
     * couponIsUsedOnce relies on this to tell its second verify result from the first.
     */
    private Object[] await(String method) throws InterruptedException {
        TestSession.await(() -> calls.containsKey(method));
        return calls.remove(method);
    }

    /**
     * Builds a full order request in which only the sender's name varies, so a test can check how
     * that one field is handled.
     */
    private static CreateMailOrderReqModel order(String senderName) {
        CreateMailOrderReqModel req = new CreateMailOrderReqModel();
        req.senderName = senderName;
        req.senderPhone = "13700000011";
        req.senderProvince = "North Province";
        req.senderAddress = "3 Elm Road";
        req.consigneeName = "Chen Jie";
        req.consigneePhone = "13700000012";
        req.consigneeProvince = "South Province";
        req.consigneeAddress = "8 Pine Road";
        req.goodsWeight = "2.5";
        return req;
    }

    @Test
    public void counterOrderIsPricedByRouteAndWeightAndListed() throws Exception {
        NewOrderPresenter presenter = new NewOrderPresenter(view(NewOrderView.class));
        GetMailOrderPriceReqModel price = new GetMailOrderPriceReqModel();
        price.senderProvince = "North Province";
        price.consigneeProvince = "South Province";
        price.goodsWeight = 2.5;
        presenter.getMailOrderPrice(price);
        // The price callback carries the amount as its second argument. The route between the two
        // provinces at weight 2.5 is expected to cost 22.0, and the same figure must be stored on
        // the order created below.
        assertEquals(22.0, (Double) await("onGetMailOrderPrice")[1], 0.001);

        presenter.createMailOrder(false, order("Zhao Lei"));
        ListMailOrdersResModel.MailOrderVo created = (ListMailOrdersResModel.MailOrderVo) await("onCreateResult")[1];
        assertEquals("unprint", created.statusCode);
        assertEquals("待打印", created.mailOrderStatusName); // the word its list row shows
        // The row is read back from the backend's mailOrders table by the id the app received,
        // which proves the order was stored and not only returned.
        JsonNode listed = backend.server.data().find("mailOrders", "mailOrderId", created.mailOrderId);
        assertEquals("Zhao Lei", listed.path("senderName").asText());
        assertEquals(22.0, listed.path("price").asDouble(), 0.001);
    }

    @Test
    public void orderWithoutSenderNameIsRefused() throws Exception {
        int before = backend.server.data().table("mailOrders").size();
        // A sender name of a single space must be refused before any order is stored.
        new NewOrderPresenter(view(NewOrderView.class)).createMailOrder(false, order(" "));
        // Any toast ends the wait, since the refusal is shown as a toast rather than through the
        // view.
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // get is used instead of await here, because await would wait for a callback that must
        // never come.
        assertNull(calls.get("onCreateResult"));
        assertEquals(before, backend.server.data().table("mailOrders").size());
    }

    @Test
    public void couponIsUsedOnce() throws Exception {
        // The coupon needs an order to apply to, so one is created first and its id is taken from
        // onCreateResult.
        new NewOrderPresenter(view(NewOrderView.class)).createMailOrder(false, order("Zhao Lei"));
        String orderId = ((ListMailOrdersResModel.MailOrderVo) await("onCreateResult")[1]).mailOrderId;
        CouponVerifyPresenter presenter = new CouponVerifyPresenter(view(CouponView.class));
        CouponVerifyReqModel req = new CouponVerifyReqModel();
        req.couponCode = "CP9001";
        req.txLogisticId = orderId;
        presenter.verifyCoupon(req);
        // The first verify succeeds: its first argument is true, and the stored price drops from
        // 22.0 to 19.0, so this coupon takes 3.0 off.
        assertEquals(true, await("setVerifyCouponResult")[0]);
        assertEquals(19.0, backend.server.data().find("mailOrders", "mailOrderId", orderId).path("price").asDouble(), 0.001);
        // Verifying the same coupon again must fail, with the message that the coupon has already
        // been used.
        presenter.verifyCoupon(req);
        Object[] second = await("setVerifyCouponResult");
        assertFalse((Boolean) second[0]);
        assertEquals("优惠券已使用", second[1]);
    }

    @Test
    public void spServiceOpensWithItsBindCode() throws Exception {
        // The type extra selects the SP service on the fill-in screen, and the bind code typed
        // below is the value that must be saved.
        Intent intent = new Intent(host, FillRelatedInfoActivity.class).putExtra("type", "SP");
        Activity screen = Robolectric.buildActivity(FillRelatedInfoActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.et_bind_code)).setText("B2024");
        screen.findViewById(R.id.tv_open).performClick();
        JsonNode site = backend.account().path("site");
        // The test waits until the bind code appears on the account's site node, then reads the
        // service type from the same node.
        TestSession.await(() -> site.has("spBindCode"));
        assertEquals("SP", site.path("mailOrderType").asText());
        assertEquals("B2024", site.path("spBindCode").asText());
    }

    @Test
    public void senderIdNumberIsCheckedAndTheSenderKeptVerified() throws Exception {
        Intent intent = new Intent(host, SenderRealVerifyActivity.class)
                .putExtra("sender_name", "Zhao Lei").putExtra("sender_mobile", "13700000011");
        Activity screen = Robolectric.buildActivity(SenderRealVerifyActivity.class, intent).setup().get();
        TextView id = screen.findViewById(R.id.code_edit_text);
        // This number must be refused with the wrong-ID-number toast. It differs from the accepted
        // number below only in its last character.
        id.setText("11010519491231002A");
        screen.findViewById(R.id.submit_button).performClick();
        TestSession.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        // Waits out the one-toast-a-second limit, so that a toast from the second submit is not
        // held back.
        Thread.sleep(1000);
        id.setText("11010519491231002X");
        screen.findViewById(R.id.submit_button).performClick();
        // The screen finishing marks a successful submit. The accepted number must then be stored
        // in verifiedSenders under the mobile passed in the intent.
        assertTrue(TestSession.await(screen::isFinishing));
        assertEquals("11010519491231002X", backend.server.data().find("verifiedSenders", "mobile", "13700000011").path("idNum").asText());
    }

    /**
     * Seeds an unprinted order M0100 of site S10001 and opens the detail screen on it. The screen
     * gets a MailOrderVo parsed from the row's JSON, which is a separate object, so the results
     * are checked on the stored row. A null bill code is stored by put as an explicit JSON null.
     */
    private Activity detail(String billCode) throws Exception {
        ObjectNode row = backend.server.data().table("mailOrders").addObject().put("mailOrderId", "M0100").put("siteCode", "S10001")
                .put("statusCode", "unprint").put("mailOrderStatusCode", "unprint").put("senderName", "Zhao Lei");
        row.put("billCode", billCode);
        Intent intent = new Intent(host, PostOrderDetailActivity.class)
                .putExtra("model", JsonUtil.fromJson(row.toString(), ListMailOrdersResModel.MailOrderVo.class));
        return Robolectric.buildActivity(PostOrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void unprintedOrderIsRejectedForAChosenReason() throws Exception {
        // Reject on an unprinted order opens a choice dialog of reasons. Exactly one reason is
        // expected, and picking it sends the rejection.
        detail(null).findViewById(R.id.btn_reject).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof PositionChoiceDialog);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The dialog's list binds its rows later, so the test waits for the single reason row
        // before clicking it.
        TestSession.await(() -> reasons.getChildCount() == 1);
        reasons.getChildAt(0).performClick();
        JsonNode order = backend.server.data().find("mailOrders", "mailOrderId", "M0100");
        // order is the stored row, watched until its status turns to reject; the reason recorded
        // on it must be FORBIDDEN.
        TestSession.await(() -> "reject".equals(order.path("statusCode").asText()));
        assertEquals("FORBIDDEN", order.path("rejectReason").asText());
    }

    @Test
    public void printTakesABillCodeFromStockAndIsTraced() throws Exception {
        // A saved printer address and an enabled Bluetooth adapter give the print path a printer
        // to use.
        SpConfig.getInstance().setBluetoothPrinterMacAddress("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity screen = detail(null);
        screen.findViewById(R.id.btn_print).performClick();
        JsonNode order = backend.server.data().find("mailOrders", "mailOrderId", "M0100");
        // printTime appearing on the stored row marks the print as recorded. The order had no bill
        // code, and the site's stock goes from the 48 shown in
        // waybillStockShowsTheSitesBillCodesLeft to 47. The order's status becomes print.
        TestSession.await(() -> order.has("printTime"));
        assertEquals(47, backend.account().path("mailBillBalance").asInt());
        assertEquals("print", order.path("statusCode").asText());
        RecyclerView trace = screen.findViewById(R.id.rv_trace);
        // The trace list is filled after the print, so its adapter may be absent at first; exactly
        // one trace entry is expected.
        TestSession.await(() -> trace.getAdapter() != null && trace.getAdapter().getItemCount() == 1);
        assertEquals(1, trace.getAdapter().getItemCount());
    }

    @Test
    public void waybillStockShowsTheSitesBillCodesLeft() throws Exception {
        // first_text on the manager screen shows how many bill codes the site has left, which is
        // 48 here.
        TextView left = Robolectric.buildActivity(MailOrderManagerActivity.class).setup().get().findViewById(R.id.first_text);
        assertTrue(TestSession.await(() -> "48".contentEquals(left.getText())));
    }

    /** The row of the order, scrolled into view, once the tab lists it. */
    private static View row(PostOrderFragment tab, String orderId) throws InterruptedException {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Scans the adapter's items rather than the list's children, because rows off screen have
        // no view yet. The matching position is scrolled to, and the test waits until a holder is
        // bound there.
        for (int i = 0; i < tab.adapter.getItems().size(); i++) {
            if (orderId.equals(tab.adapter.getItem(i).mailOrderId)) {
                int position = i;
                list.scrollToPosition(position);
                TestSession.await(() -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Null means the tab does not list the order;
        // seededOrdersListUnderTheirTabsAndAreRejectedFromTheirRow uses this to check a tab's
        // filter.
        return null;
    }

    @Test
    public void seededOrdersListUnderTheirTabsAndAreRejectedFromTheirRow() throws Exception {
        // By the status words checked below, the seed holds M0001 unprinted and M0002 printed. Tab
        // 0 must list both, and tab 1 only M0001.
        PostOrderActivity screen = Robolectric.buildActivity(PostOrderActivity.class).setup().get();
        PostOrderFragment all = screen.fragments.get(0);
        assertTrue(TestSession.await(() -> all.adapter.getItems().size() == 2));
        assertEquals("已打印", ((TextView) row(all, "M0002").findViewById(R.id.status)).getText().toString());
        assertEquals("Wang Fang", ((TextView) row(all, "M0001").findViewById(R.id.sender_name)).getText().toString());
        screen.mBinding.viewPager.setCurrentItem(1);
        PostOrderFragment unprinted = screen.fragments.get(1);
        assertTrue(TestSession.await(() -> unprinted.adapter.getItems().size() == 1));
        assertNull(row(unprinted, "M0002"));
        assertEquals("待打印", ((TextView) row(unprinted, "M0001").findViewById(R.id.status)).getText().toString());
        // The row's reject button opens the same one-reason dialog as the detail screen, and
        // picking the reason rejects the stored order.
        row(unprinted, "M0001").findViewById(R.id.reject_button).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof PositionChoiceDialog);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestSession.await(() -> reasons.getChildCount() == 1);
        reasons.getChildAt(0).performClick();
        JsonNode order = backend.server.data().find("mailOrders", "mailOrderId", "M0001");
        assertTrue(TestSession.await(() -> "reject".equals(order.path("statusCode").asText())));
    }

    @Test
    public void anOrderEditedOnItsStatusTabStaysThere() throws Exception {
        PostOrderActivity screen = Robolectric.buildActivity(PostOrderActivity.class).setup().get();
        screen.mBinding.viewPager.setCurrentItem(2);
        PostOrderFragment printed = screen.fragments.get(2);
        assertTrue(TestSession.await(() -> printed.adapter.getItems().size() == 1));
        ListMailOrdersResModel.MailOrderVo edited = printed.adapter.getItem(0);
        // Only the money changes, so the order stays printed. Posting the holder for position 0
        // must leave the printed tab still holding exactly one order.
        edited.money = "15.00";
        // What the edit screen posts once the order is saved.
        EventBus.getInstance().post(new MailOrderHolder(edited, 0));
        assertEquals(1, printed.adapter.getItems().size());
    }

    @Test
    public void aFailedCouponRecordPullEndsItsRefresh() throws Exception {
        Activity screen = Robolectric.buildActivity(DiscountCouponUseRecordActivity.class).setup().get();
        PtrFrameLayout frame = screen.findViewById(R.id.g);
        Thread.sleep(1100); // ToastUtil shows at most one short toast a second
        // The toast count before the refresh is the baseline, so only a toast from the failed pull
        // ends the first wait.
        int toasts = ShadowToast.shownToastCount();
        backend.server.stop();
        // The header scrolls at once: an animated scroll reposts itself without end under the paused looper.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        // autoRefresh starts a refresh as a pull would. Because the server is down it fails, and
        // the test needs both the failure toast and the refresh to end.
        frame.autoRefresh();
        assertTrue(TestSession.await(() -> ShadowToast.shownToastCount() > toasts));
        assertTrue(TestSession.await(() -> !frame.isRefreshing()));
    }

    /** The words of the dialog's buttons that show. */
    private static List<String> shownButtons(Dialog dialog) {
        // Only visible buttons are collected, in the order of the id array: action_button,
        // btn_confirm, then confirm_button.
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.action_button, R.id.btn_confirm, R.id.confirm_button}) {
            TextView button = dialog.findViewById(id);
            if (button.isShown()) {
                shown.add(button.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void aChoiceDialogShowsOnlyTheButtonItListensOn() throws Exception {
        // The reasons dialog shows only its cancel action, and clicking that must close the
        // dialog.
        detail(null).findViewById(R.id.btn_reject).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof PositionChoiceDialog);
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals(List.of("取消"), shownButtons(reasons));
        reasons.findViewById(R.id.action_button).performClick();
        assertFalse(reasons.isShowing());

        Activity create = Robolectric.buildActivity(PostNewOrderActivity.class).setup().get();
        // The order type row opens a choice dialog that lists two types.
        create.findViewById(R.id.order_type_layout).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        TestSession.await(() -> ((RecyclerView) types.findViewById(R.id.recycler_view)).getChildCount() == 2);
        // The screen picks 普通件 at the start, so the dialog's one button confirms.
        assertEquals(List.of("确定"), shownButtons(types));
        types.findViewById(R.id.btn_confirm).performClick();
        assertFalse(types.isShowing());
    }
}
