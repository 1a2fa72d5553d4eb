/*
 * Drives the SMS screens in Robolectric against a TestSession backend that is started before each
 * test and stopped after it. Each test checks both what the screens show and what the backend's
 * account and tables hold afterwards. A test seeds rows through backend.parcel and
 * backend.server.data(), builds an activity, and waits on TestSession.await until the asynchronous
 * answer reaches a view. It then acts and waits again until the backend changes. The helpers list
 * and row wait until a RecyclerView's BindingAdapter holds a given number of items, then lay the
 * list out so a row can be clicked. purchaseScreen and enterPassword hold the pay-button and
 * PasswordDialog steps shared by the purchase tests.
 */
package com.ixvoro.android.nearby.ui.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.ui.inbound.bill.create.InBoundBillCreateActivity;
import com.ixvoro.android.nearby.ui.manage.MessageFailureActivity;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.sms.add.SmsTemplateAddActivity;
import com.ixvoro.android.nearby.ui.sms.edit.SmsTemplateChooseActivity;
import com.ixvoro.android.nearby.ui.sms.notify.MassNotifyActivity;
import com.ixvoro.android.nearby.ui.sms.select.SmsSelectActivity;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseActivity;
import com.ixvoro.android.nearby.widget.PasswordDialog;
import com.ixvoro.android.nearby.widget.PasswordTextView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class SmsJobsTest {
    /**
     * A fresh session per test, used two ways: its account() and server.data() are written to seed
     * data and read back for the assertions.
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
    public void balanceScreenShowsTheSitesSmsLeft() throws Exception {
        Activity sms = Robolectric.buildActivity(SmsActivity.class).setup().get();
        TextView left = sms.findViewById(R.id.sms_left_text);
        // The count arrives asynchronously after setup, so the test waits for the text before
        // asserting it. 120 is the starting SMS balance that the other tests measure spending
        // against.
        TestSession.await(() -> "120".contentEquals(left.getText()));
        assertEquals("120", left.getText().toString());
    }

    @Test
    public void batchNoticeForTodaySpendsOneSmsPerParcel() throws Exception {
        Activity notify = Robolectric.buildActivity(MassNotifyActivity.class).setup().get();
        TextView today = notify.findViewById(R.id.today_count);
        // Two parcels are counted for today, so confirming the batch should spend one SMS each and
        // take the balance from 120 to 118.
        TestSession.await(() -> "2".contentEquals(today.getText()));
        assertEquals("2", today.getText().toString());
        // Kept so the wait below can tell when a different dialog, the confirmation, has become
        // the latest one.
        Dialog loading = ShadowDialog.getLatestDialog();
        notify.findViewById(R.id.today_button).performClick();
        // Gives the click time to open its confirmation before the wait below checks the latest
        // dialog.
        Thread.sleep(600);
        TestSession.await(() -> ShadowDialog.getLatestDialog() != loading);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for any change to the balance, then checks that it moved by exactly the two
        // parcels.
        TestSession.await(() -> backend.account().path("smsBalance").asInt() != 120);
        assertEquals(118, backend.account().path("smsBalance").asInt());
    }

    @Test
    public void batchNoticeConfirmedForTodayIsSentForTodayWhenYesterdayWasTappedToo() throws Exception {
        // Adds one parcel with an inTime a day back, so yesterday's count shows 1 next to today's.
        backend.parcel("7000000101", "13700000009").put("inTime", System.currentTimeMillis() - 24 * 3600 * 1000L);
        Activity notify = Robolectric.buildActivity(MassNotifyActivity.class).setup().get();
        TextView yesterday = notify.findViewById(R.id.yesterday_count);
        TestSession.await(() -> "1".contentEquals(yesterday.getText()));
        // Dialog count before the taps. The two confirmations opened by the taps then sit at
        // indexes shown and shown + 1, in tap order.
        int shown = ShadowDialog.getShownDialogs().size();
        notify.findViewById(R.id.today_button).performClick();
        Thread.sleep(100);
        notify.findViewById(R.id.yesterday_button).performClick();
        Thread.sleep(600);
        TestSession.await(() -> ShadowDialog.getShownDialogs().size() == shown + 2);
        // The first confirmation is today's. Accepting only that one must spend today's two SMS
        // (120 to 118) and not yesterday's single one.
        AlertDialog todayConfirm = (AlertDialog) ShadowDialog.getShownDialogs().get(shown);
        todayConfirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> backend.account().path("smsBalance").asInt() != 120);
        assertEquals(118, backend.account().path("smsBalance").asInt());
    }

    /**
     * Opens the purchase screen for the sms type. It returns only once the package count of 1000
     * and some wallet balance are on screen, so a pay click acts on loaded data.
     */
    private static Activity purchaseScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsPurchaseActivity.class).putExtra("type", "sms");
        Activity screen = Robolectric.buildActivity(SmsPurchaseActivity.class, intent).setup().get();
        TextView count = screen.findViewById(R.id.count_text);
        TextView balance = screen.findViewById(R.id.balance_text);
        TestSession.await(() -> "1000".contentEquals(count.getText()) && balance.getText().length() > 0);
        return screen;
    }

    @Test
    public void purchaseWithTooLittleMoneyIsRefused() throws Exception {
        // ToastUtil drops a short toast within a second of the last one, which an earlier test may have shown.
        Thread.sleep(1000);
        // The default account's wallet is too small for the package. Paying is refused with a
        // toast and the SMS balance stays at 120.
        purchaseScreen().findViewById(R.id.pay_button).performClick();
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(120, backend.account().path("smsBalance").asInt());
    }

    @Test
    public void fiveWrongPayPasswordsLockPaying() throws Exception {
        // Gives the wallet enough money and a trade password, and marks the site as having one, so
        // paying asks for the password through PasswordDialog.
        backend.account().put("walletBalance", "100").put("tradePassword", "135790");
        SiteManager.getInstance().getSiteInfo().isHasTradePwd = true;
        Activity screen = purchaseScreen();
        // Five wrong six-digit entries, each answered by the wrong-password toast. The toast
        // record is reset every round, so each wait needs a new toast.
        for (int i = 0; i < 5; i++) {
            enterPassword(screen, "000000");
            TestSession.await(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
        assertEquals(120, backend.account().path("smsBalance").asInt());
        // After the fifth failure, a pay click no longer opens the password dialog, and nothing
        // was bought.
        screen.findViewById(R.id.pay_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PasswordDialog);
    }

    @Test
    public void purchasePaidFromTheWalletAddsThePackage() throws Exception {
        backend.account().put("walletBalance", "100").put("tradePassword", "135790");
        SiteManager.getInstance().getSiteInfo().isHasTradePwd = true;
        // The right password buys the 1000-SMS package. The balance goes from 120 to 120 + 1000 =
        // 1120 and the wallet from 100 to 55, so the package costs 45.
        enterPassword(purchaseScreen(), "135790");
        TestSession.await(() -> backend.account().path("smsBalance").asInt() != 120);
        assertEquals(1120, backend.account().path("smsBalance").asInt());
        assertEquals(55.0, backend.account().path("walletBalance").asDouble(), 0.001);
    }

    /**
     * Finds the list by id and hands it to the overload below.
     */
    private static RecyclerView list(Activity screen, int id, int rows) throws InterruptedException {
        return list(screen.findViewById(id), rows);
    }

    /**
     * Waits until the adapter holds exactly rows items, then asserts that count, so a wait that
     * ends early fails here rather than later at a missing row.
     */
    private static RecyclerView list(RecyclerView list, int rows) throws InterruptedException {
        TestSession.await(() -> ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size() == rows);
        assertEquals(rows, ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size());
        return list;
    }

    /** The row at position, laid out at the top of its list. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes this position the first laid-out row. The 800 by 800 measure and
        // layout done by hand binds its holder; without them, findViewHolderForAdapterPosition can
        // return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sentRecordsShowTheSitesNotices() throws Exception {
        // One record for the session's site S10001 and one for site S20002. A tip counting 1 shows
        // that only the first is listed.
        backend.server.data().table("smsRecords").addObject().put("siteCode", "S10001").put("billCode", "PE1")
                .put("receiverPhone", "13700000001").put("status", "SUCCESS").put("sendTime", System.currentTimeMillis())
                .put("content", "您的包裹已到站");
        backend.server.data().table("smsRecords").addObject().put("siteCode", "S20002").put("billCode", "PE2");
        Activity screen = Robolectric.buildActivity(SmsSentRecordActivity.class).setup().get();
        TextView tip = screen.findViewById(R.id.tip_text);
        TestSession.await(() -> tip.getText().length() > 0);
        assertEquals("共 1 条符合条件的筛选记录", tip.getText().toString());
        View sent = row(list(screen, R.id.recycler_view, 1), 0);
        // The content has seven characters, and the expand label shows that count. A SUCCESS
        // record leaves the text after the fail-reason label empty.
        assertEquals("展开(7字)", ((TextView) sent.findViewById(R.id.tv_expand)).getText().toString());
        assertEquals("失败原因：", ((TextView) sent.findViewById(R.id.tv_fail_reason)).getText().toString());
    }

    @Test
    public void aSentRecordsPageThatFailedIsAskedForAgain() throws Exception {
        // Fifteen records are more than one page, so the first load shows 10 rows.
        for (int i = 0; i < 15; i++) {
            backend.server.data().table("smsRecords").addObject().put("siteCode", "S10001").put("billCode", "PE" + i)
                    .put("receiverPhone", "13700000001").put("status", "SUCCESS").put("sendTime", System.currentTimeMillis());
        }
        Activity screen = Robolectric.buildActivity(SmsSentRecordActivity.class).setup().get();
        RecyclerView list = list(screen, R.id.recycler_view, 10);
        // With the server stopped, scrolling to row 10 asks for the next page. That request fails
        // and is reported by a toast.
        backend.server.stop();
        int toasts = ShadowToast.shownToastCount();
        scrollTo(list, 10);
        assertTrue(TestSession.await(() -> ShadowToast.shownToastCount() > toasts));
        Thread.sleep(1100); // ToastUtil shows at most one short toast a second
        // Scrolling back to the top and down again must ask for the failed page a second time,
        // which gives one more toast.
        scrollTo(list, 0);
        scrollTo(list, 10);
        assertTrue(TestSession.await(() -> ShadowToast.shownToastCount() > toasts + 1));
    }

    private static void scrollTo(RecyclerView list, int position) {
        // Idling the main looper for ten seconds of clock lets the smooth scroll finish before the
        // caller checks anything.
        list.smoothScrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
    }

    @Test
    public void chosenTemplateBecomesTheDefaultAndIsShownFilled() throws Exception {
        // A site template with id 7 for the instorage kind, whose content uses the #取件码#
        // placeholder.
        backend.server.data().table("messageTemplates").addObject().put("id", 7).put("code", "instorage")
                .put("title", "Own").put("content", "请凭#取件码#取件").put("siteCode", "S10001");
        CodeInfoResModel kind = new CodeInfoResModel();
        kind.code = "instorage";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsTemplateChooseActivity.class).putExtra("model", kind);
        Activity screen = Robolectric.buildActivity(SmsTemplateChooseActivity.class, intent).setup().get();
        // Taps position 1 of the two rows. The backend should then record template 7 as the site's
        // default for instorage.
        row(list(screen, R.id.recycler_view, 2), 1).performClick();
        TestSession.await(() -> backend.account().path("site").has("defaultTemplates"));
        assertEquals(7, backend.account().path("site").path("defaultTemplates").path("instorage").asInt());
        TextView shown = screen.findViewById(R.id.second_text_view);
        // The chosen template is shown filled in: its placeholder appears as [货号], with the site's
        // name in front.
        TestSession.await(() -> shown.getText().toString().endsWith("请凭[货号]取件"));
        assertEquals("Maple Street Station请凭[货号]取件", shown.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templateIsAddedOnlyWithItsKindsPlaceholders() throws Exception {
        CodeInfoResModel kind = new CodeInfoResModel();
        kind.code = "instorage";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsTemplateAddActivity.class)
                .putExtra("type", "add").putExtra("code", "instorage").putExtra("model", kind);
        Activity screen = Robolectric.buildActivity(SmsTemplateAddActivity.class, intent).setup().get();
        // Waits until the instorage kind's two placeholder labels are listed before typing.
        list(screen, R.id.rv_labels, 2);
        ((TextView) screen.findViewById(R.id.et_title)).setText("Mine");
        TextView content = screen.findViewById(R.id.et_content);
        // The first content uses a placeholder the kind lacks and must be refused. The second uses
        // one it has, so the last toast is the success and only that content is stored.
        for (String text : new String[]{"请凭#取件号#取件", "请凭#取件码#取件"}) {
            // One second passes between saves so that the second save's toast is not dropped by
            // the same throttling the purchase test waits out.
            Thread.sleep(1000);
            ShadowToast.reset();
            content.setText(text);
            screen.findViewById(R.id.btnSave).performClick();
            TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("请凭#取件码#取件", backend.server.data().find("messageTemplates", "title", "Mine").path("content").asText());
    }

    @Test
    public void inboundBatchGetsThePickedTemplate() throws Exception {
        // The selection screen lists one template. Tapping it sets a result whose data extra is
        // template 1.
        ActivityController<SmsSelectActivity> select = Robolectric.buildActivity(SmsSelectActivity.class).setup();
        row(list(select.get(), R.id.recycler_view, 1), 0).performClick();
        Intent result = shadowOf(select.get()).getResultIntent();
        assertEquals(1L, (long) ((MessageTemplateResModel) result.getSerializableExtra("data")).id);

        InBoundBillCreateActivity create = Robolectric.buildActivity(InBoundBillCreateActivity.class).setup().get();
        EditText start = create.findViewById(R.id.start_code_edit);
        TestSession.await(() -> start.getText().length() > 0);
        // The start code is set before the result arrives, so the preview built from the template
        // ends with it.
        start.setText("3005");
        // Hands the selection result straight to the create screen as its SELECT_TEMPLATE_INBOUND
        // answer; the create screen never starts the selection screen itself.
        shadowOf(create).callOnActivityResult(InBoundBillCreateActivity.SELECT_TEMPLATE_INBOUND, Activity.RESULT_OK, result);
        TextView preview = create.findViewById(R.id.preview_text);
        assertTrue(TestSession.await(() -> preview.getText().toString().endsWith("3005取件。")));
    }

    @Test
    public void failedNoticeResentByThePhonesOwnSms() throws Exception {
        // Turns off the first-use flag for local SMS and grants SEND_SMS, so the phone is allowed
        // to send the resend itself.
        SpConfig.getInstance().setFirstUseLocalSms(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // Robolectric has no SMS service to name the default SIM: the default manager names SIM 1 itself.
        ReflectionHelpers.setField(SmsManager.getDefault(), "mSubId", 1);
        AppCompatActivity screen = Robolectric.buildActivity(MessageFailureActivity.class).setup().get();
        // The failure list lives in the NoticeAllFragment tab. The view with id j in its one row
        // starts the resend.
        View tab = screen.getSupportFragmentManager().findFragmentByTag("NoticeAllFragment").getView();
        row(list(tab.findViewById(R.id.c), 1), 0).findViewById(R.id.j).performClick();
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Position 3 of the five channels in the dialog is taken. The resend then goes from the
        // phone to the parcel's receiver.
        row(list(channels, 5), 3).performClick();
        TestSession.await(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13700000004", sent.getDestinationAddress());
        // Robolectric delivers nothing, so the intent saved in the delivery PendingIntent is
        // broadcast by hand with RESULT_OK to report delivery.
        Intent delivered = shadowOf(sent.getDeliveryIntent()).getSavedIntent();
        screen.sendOrderedBroadcast(delivered, null, null, null, Activity.RESULT_OK, null, null);
        TestSession.await(() -> "SENT".equals(backend.row("SP200000000004").path("sms").asText()));
        assertEquals("SENT", backend.row("SP200000000004").path("sms").asText());
        // Sending from the phone marks the notice SENT without spending the account's SMS, which
        // stays at 120.
        assertEquals(120, backend.account().path("smsBalance").asInt());
    }

    /**
     * Clicks pay, waits for the PasswordDialog, then sets the password one character per box by
     * index.
     */
    private static void enterPassword(Activity screen, String password) throws InterruptedException {
        screen.findViewById(R.id.pay_button).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog);
        PasswordTextView digits = ShadowDialog.getLatestDialog().findViewById(R.id.actv_password);
        for (int i = 0; i < password.length(); i++) {
            digits.setValue(i, password.substring(i, i + 1));
        }
    }
}
