/*
 * Covers SMS trades, setting the phone's own number by a code, the mail service's settings
 * screens, the site's QR image, editing and searching orders, and the Post tab's daily figures.
 * Each test runs against a fresh test backend. Tests seed rows into the backend's tables or set
 * the local SiteInfo, drive real activities or a fragment, and then wait for the stored data or
 * the screen to show the expected result. Several tests set the same value on both the backend's
 * site node and SiteManager's SiteInfo, so the screen and the server start from matching state.
 */
package com.ixvoro.android.nearby.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.ui.my.person.PersonalDetailActivity;
import com.ixvoro.android.nearby.ui.post.edit.PostEditActivity;
import com.ixvoro.android.nearby.ui.post.search.SearchOrderActivity;
import com.ixvoro.android.nearby.ui.post.modify.ModifyBindCodeActivity;
import com.ixvoro.android.nearby.ui.post.modify.ModifyPostServiceActivity;
import com.ixvoro.android.nearby.ui.post.service.PostServiceActivity;
import com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumSettingActivity;
import com.ixvoro.android.nearby.ui.setting.localtelnum.ShowLocalTelNumActivity;
import com.ixvoro.android.nearby.ui.sms.SmsSentRecordActivity;
import com.ixvoro.android.nearby.ui.sms.TradeDetailActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS consumption, the phone's own number, the mail service's settings, QR and orders, and the Post tab's statistics. */
@RunWith(RobolectricTestRunner.class)
public class MailSmsMoreJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees only its own added rows on top
     * of the seed.
     */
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
    public void consumptionDetailListsEachTabsTradesAndAUseOpensItsSentRecords() throws Exception {
        // A package bought and a batch of notices sent, as the stand-in keeps them.
        backend.server.data().table("smsTrades").addObject().put("tradeId", 1).put("siteCode", "S10001").put("tradeType", "UT01")
                .put("type", "UT01").put("accountType", "AC03").put("numbers", "1000").put("payFee", "50").put("recordTime", System.currentTimeMillis());
        // Tab 0 must list both trades and tab 1 only one. The second trade has no payFee and
        // carries different type codes from the first.
        backend.server.data().table("smsTrades").addObject().put("tradeId", 2).put("siteCode", "S10001").put("tradeType", "UT50")
                .put("type", "UT05").put("accountType", "AC03").put("numbers", "3").put("recordTime", System.currentTimeMillis());
        TradeDetailActivity screen = Robolectric.buildActivity(TradeDetailActivity.class).setup().get();
        RecyclerView all = screen.fragments.get(0).getView().findViewById(R.id.recycler_view);
        // rows counts the adapter's items, so this check holds whether or not any row has been
        // laid out.
        assertTrue(TestSession.await(() -> rows(all) == 2));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView bought = screen.fragments.get(1).getView().findViewById(R.id.recycler_view);
        assertTrue(TestSession.await(() -> rows(bought) == 1));

        // The list is measured and laid out at a fixed 1080 by 1920 so that a holder for position
        // 1 exists to be clicked.
        all.measure(0, 0);
        all.layout(0, 0, 1080, 1920);
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click shows up as the next activity the application was asked to start.
        assertEquals(SmsSentRecordActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The cast requires the list's adapter to be a BindingAdapter; the count is the number of
     * items it holds.
     */
    private static int rows(RecyclerView list) {
        return ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size();
    }

    @Test
    public void ownNumberIsChangedWithACheckedCode() throws Exception {
        // The show screen's button starts the edit screen, and that intent is replayed to build
        // the activity so its extras carry over.
        Activity show = Robolectric.buildActivity(ShowLocalTelNumActivity.class).setup().get();
        show.findViewById(R.id.button).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(LocalTelNumSettingActivity.class, next).setup().get();
        ((TextView) edit.findViewById(R.id.local_num_edit)).setText("13912345678");
        // tip_text asks for a code to be sent, and the test reads the code from the backend's
        // captchas table.
        edit.findViewById(R.id.tip_text).performClick();
        TestSession.await(() -> backend.server.data().table("captchas").size() > 0);
        JsonNode captcha = backend.server.data().table("captchas").get(0);
        ((TextView) edit.findViewById(R.id.tel_num_edit)).setText(captcha.path("code").asText());
        edit.findViewById(R.id.confirm_button).performClick();
        // The screen finishing marks the change as accepted, and the saved number is then read
        // from SpConfig.
        assertTrue(TestSession.await(edit::isFinishing));
        assertEquals("13912345678", SpConfig.getInstance().getLocalTelPhoneNum());
    }

    @Test
    public void ownNumberIsTheOneTheCodeWasSentTo() throws Exception {
        Activity edit = Robolectric.buildActivity(LocalTelNumSettingActivity.class).setup().get();
        TextView number = edit.findViewById(R.id.local_num_edit);
        number.setText("13911112222");
        edit.findViewById(R.id.tip_text).performClick();
        // The code button turning disabled shows that the request went out; the number is changed
        // only after that.
        TestSession.await(() -> !edit.findViewById(R.id.tip_text).isEnabled());
        JsonNode captcha = backend.server.data().table("captchas").get(0);
        // Changing the number after the code was sent must not change what is saved: the stored
        // number is the one the code went to.
        number.setText("13922223333");
        ((TextView) edit.findViewById(R.id.tel_num_edit)).setText(captcha.path("code").asText());
        edit.findViewById(R.id.confirm_button).performClick();
        assertTrue(TestSession.await(edit::isFinishing));
        assertEquals("13911112222", SpConfig.getInstance().getLocalTelPhoneNum());
    }

    @Test
    public void mailServiceIsSwitchedOff() throws Exception {
        // with("site") returns the account's site object, creating it when absent. The service is
        // turned on as SP both there and in the local SiteInfo, so the switch starts checked.
        JsonNode site = backend.account().with("site").put("mailOrderType", "SP").put("mailOrderServiceEnable", true);
        SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable = true;
        SiteManager.getInstance().getSiteInfo().mailOrderType = "SP";
        Activity screen = Robolectric.buildActivity(PostServiceActivity.class).setup().get();
        ((SwitchButton) screen.findViewById(R.id.mailOrderSwitch)).setChecked(false);
        // Unchecking the switch must save the service as off on the backend's site.
        assertTrue(TestSession.await(() -> !site.path("mailOrderServiceEnable").asBoolean()));
    }

    @Test
    public void failedAutoBillCodeSaveSetsTheSwitchBackOnce() throws Exception {
        // With autoGetBillCode at "0" the switch starts off. The server is stopped before the
        // switch is turned on, so the save fails.
        SiteManager.getInstance().getSiteInfo().getConfigs().put("autoGetBillCode", "0");
        Activity screen = Robolectric.buildActivity(PostServiceActivity.class).setup().get();
        SwitchButton autoBillCode = screen.findViewById(R.id.autoBillCodeSwitch);
        backend.server.stop();
        autoBillCode.setChecked(true);
        // A failed save must set the switch back off.
        assertTrue(TestSession.await(() -> !autoBillCode.isChecked()));
        // A condition that never holds makes await run until its limit, which gives any further
        // reset or toast time to appear before the checks below.
        TestSession.await(() -> false);
        assertFalse(autoBillCode.isChecked());
        // Exactly one toast is expected: setting the switch back must not start another save that
        // fails again.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void postTabCountsTodaysOrders() throws Exception {
        // The seed holds two orders of today, 12.00 and 8.50.
        backend.server.data().table("mailOrders").addObject().put("mailOrderId", "M0200").put("siteCode", "S10001")
                .put("createTime", System.currentTimeMillis()).put("price", 22.0);
        // The fragment is placed in a bare activity's content view, and commitNow attaches it at
        // once so its views can be found right after.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PostFragment()).commitNow();
        TextView booked = host.findViewById(R.id.tv_today_book_count);
        // The order added here makes the count 3, and the income is 12.00 + 8.50 + 22.0 = 42.50,
        // shown with two decimals.
        assertTrue(TestSession.await(() -> "3".contentEquals(booked.getText())));
        assertEquals("42.50", ((TextView) host.findViewById(R.id.tv_today_income)).getText().toString());
    }

    /**
     * Native graphics give the bitmap real pixels, which the QR decoder at the end reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sitesQrLoadsFromTheAddressTheSiteSyncGives() throws Exception {
        // Opening the personal detail screen is what fills miniQrUrl from the site sync, so the QR
        // screen is opened only after that.
        Robolectric.buildActivity(PersonalDetailActivity.class).setup();
        assertTrue(TestSession.await(() -> SiteManager.getInstance().getSiteInfo().miniQrUrl != null));
        Activity screen = Robolectric.buildActivity(PostQrCodeActivity.class).setup().get();
        // Save and share are wired once the image has loaded.
        assertTrue(TestSession.await(() -> screen.findViewById(R.id.text_first).hasOnClickListeners()));
        // The drawn image's pixels are read back and decoded, so the check is on what the screen
        // shows: the site code and invite code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_back)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("siteCode=S10001&inviteCode=INV10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }

    @Test
    public void mailCourierKeyAndServiceAreChangedAndShownBack() throws Exception {
        // A courier is added so the courier dialog has a row to pick. The site is set to LING in
        // both the backend and SiteInfo, with an account username and the pushToWoyaojibaishi
        // config on.
        backend.server.data().table("couriers").addObject().put("courierCode", "C003").put("expressCompanyCode", "BESTEXP");
        JsonNode site = backend.account().with("site").put("mailOrderType", "LING");
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        info.mailOrderType = "LING";
        info.mailOrderAccountUsername = "ling01";
        info.getConfigs().put("pushToWoyaojibaishi", "1");
        Activity screen = Robolectric.buildActivity(PostServiceActivity.class).setup().get();
        // The service screen opens a courier dialog by itself. Its first row is picked, and the
        // wait ends once the site stores a courier code.
        TestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView couriers = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        TestSession.await(() -> couriers.getChildCount() > 0);
        couriers.getChildAt(0).performClick();
        TestSession.await(() -> site.has("mailCourierCode"));
        // The bind code row starts the key screen, and its intent is replayed. The key typed there
        // must be saved as the site's mail account password.
        screen.findViewById(R.id.bind_code_view).performClick();
        Activity key = Robolectric.buildActivity(ModifyBindCodeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((TextView) key.findViewById(R.id.edit_second)).setText("K-77");
        key.findViewById(R.id.text_view).performClick();
        assertTrue(TestSession.await(() -> "K-77".equals(site.path("mailOrderAccountPassword").asText())));
        // A fresh service screen must show the chosen courier's name and phone.
        Activity again = Robolectric.buildActivity(PostServiceActivity.class).setup().get();
        TextView courier = again.findViewById(R.id.courier_text);
        assertTrue(TestSession.await(() -> "Zhang Wei 13900000001".contentEquals(courier.getText())));
        // The SP row starts the service change screen, and saving a bind code there switches the
        // site's type from LING to SP.
        again.findViewById(R.id.sp_modify_view).performClick();
        Activity sp = Robolectric.buildActivity(ModifyPostServiceActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        ((TextView) sp.findViewById(R.id.third_edit_text)).setText("B2030");
        sp.findViewById(R.id.text_view).performClick();
        assertTrue(TestSession.await(() -> "B2030".equals(site.path("spBindCode").asText())));
        assertEquals("SP", site.path("mailOrderType").asText());
    }

    @Test
    public void editedOrderIsFoundByItsNewPhone() throws Exception {
        // Seeds an unprinted order M0100 with no sender name. The edit screen receives a
        // MailOrderVo parsed from the row's JSON.
        ObjectNode row = backend.server.data().table("mailOrders").addObject().put("mailOrderId", "M0100").put("siteCode", "S10001")
                .put("statusCode", "unprint").put("orderTypeCode", "normal").put("orderTypeName", "普通件").put("goodsTypeCode", "BOOK")
                .put("goodsTypeName", "文化书刊").put("senderPhone", "13700000011").put("senderProvince", "North Province")
                .put("senderAddress", "3 Elm Road").put("consigneeName", "Chen Jie").put("consigneePhone", "13700000012")
                .put("consigneeProvince", "North Province").put("consigneeAddress", "8 Pine Road").put("goodsWeight", 1);
        Intent intent = new Intent().putExtra("data", JsonUtil.fromJson(row.toString(), ListMailOrdersResModel.MailOrderVo.class));
        Activity edit = Robolectric.buildActivity(PostEditActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.et_consignee_name)).setText("Chen Hua");
        ((TextView) edit.findViewById(R.id.et_consignee_phone)).setText("13700000099");
        // Submitting finishes the screen on success. The search then looks the order up by the new
        // consignee phone, which only the edit could have stored.
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSession.await(edit::isFinishing));
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.edit_text)).setText("13700000099");
        search.findViewById(R.id.text_view).performClick();
        // The search fragment must list exactly one match, and that match must carry the new
        // consignee name.
        assertTrue(TestSession.await(() -> search.fragment.adapter.getItems().size() == 1));
        assertEquals("Chen Hua", search.fragment.adapter.getItem(0).consigneeName);
    }

    @Test
    public void anEditedSenderNameIsSaved() throws Exception {
        // The same order as above but with a sender name, so that a change to the name can be
        // seen.
        ObjectNode row = backend.server.data().table("mailOrders").addObject().put("mailOrderId", "M0101").put("siteCode", "S10001")
                .put("statusCode", "unprint").put("orderTypeCode", "normal").put("orderTypeName", "普通件").put("goodsTypeCode", "BOOK")
                .put("goodsTypeName", "文化书刊").put("senderName", "Zhao Lei").put("senderPhone", "13700000011").put("senderProvince", "North Province")
                .put("senderAddress", "3 Elm Road").put("consigneeName", "Chen Jie").put("consigneePhone", "13700000012")
                .put("consigneeProvince", "North Province").put("consigneeAddress", "8 Pine Road").put("goodsWeight", 1);
        Intent intent = new Intent().putExtra("data", JsonUtil.fromJson(row.toString(), ListMailOrdersResModel.MailOrderVo.class));
        Activity edit = Robolectric.buildActivity(PostEditActivity.class, intent).setup().get();
        ((TextView) edit.findViewById(R.id.et_sender_name)).setText("Zhao Min");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSession.await(edit::isFinishing));
        // row is the stored row itself, so the saved name is read straight from the backend's
        // table.
        assertEquals("Zhao Min", row.path("senderName").asText());
    }
}
