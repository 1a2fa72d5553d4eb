package com.ixvoro.android.nearby;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.ixvoro.android.backend.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Scratch: draws screens at a phone's size to /tmp/lay2/shots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Lay2ShotsTest {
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
    public void shots() throws Exception {
        String only = System.getProperty("lay2.only");
        String[] names = {
            "com.ixvoro.android.nearby.base.net.NetConfigActivity",
            "com.ixvoro.android.nearby.ui.base.BaseWebViewActivity",
            "com.ixvoro.android.nearby.ui.checkbound.CheckInventoryActivity",
            "com.ixvoro.android.nearby.ui.checkbound.UnoutboundAcitivity",
            "com.ixvoro.android.nearby.ui.coin.InviteRecordActivity",
            "com.ixvoro.android.nearby.ui.coin.InviteShareActivity",
            "com.ixvoro.android.nearby.ui.coin.VoucherActivity",
            "com.ixvoro.android.nearby.ui.coin.WriteInviteCodeActivity",
            "com.ixvoro.android.nearby.ui.coin.store.ExchangeRecordActivity",
            "com.ixvoro.android.nearby.ui.coin.store.NearbyStoreActivity",
            "com.ixvoro.android.nearby.ui.coin.ticket.TicketsActivity",
            "com.ixvoro.android.nearby.ui.forget.ResetPasswordActivity",
            "com.ixvoro.android.nearby.ui.forget.verify.InputVerifyCodeActivity",
            "com.ixvoro.android.nearby.ui.help.HelpCenterActivity",
            "com.ixvoro.android.nearby.ui.inbound.list.InBoundListActivity",
            "com.ixvoro.android.nearby.ui.intercept.InterceptImportActivity",
            "com.ixvoro.android.nearby.ui.intercept.InterceptListActivity",
            "com.ixvoro.android.nearby.ui.invalid.InvalidSignRecordActivity",
            "com.ixvoro.android.nearby.ui.login.PrivacyPolicyDetailActivity",
            "com.ixvoro.android.nearby.ui.manage.edit.GoodsEditShelfScanActivity",
            "com.ixvoro.android.nearby.ui.manage.mergelist.MergeListActivity",
            "com.ixvoro.android.nearby.ui.message.MessageNoticeActivity",
            "com.ixvoro.android.nearby.ui.move.MoveToLaiquActivity",
            "com.ixvoro.android.nearby.ui.my.ApplyContractorActivity",
            "com.ixvoro.android.nearby.ui.my.ContractorResultActivity",
            "com.ixvoro.android.nearby.ui.my.FeedBackActivity",
            "com.ixvoro.android.nearby.ui.my.FeedBackSuccessActivity",
            "com.ixvoro.android.nearby.ui.my.PostServiceActivity",
            "com.ixvoro.android.nearby.ui.my.ScanGunBuyActivity",
            "com.ixvoro.android.nearby.ui.my.ServiceActivity",
            "com.ixvoro.android.nearby.ui.my.VersionExplainActivity",
            "com.ixvoro.android.nearby.ui.my.WebUrlCopyActivity",
            "com.ixvoro.android.nearby.ui.my.address.AddressMangerActivity",
            "com.ixvoro.android.nearby.ui.my.address.add.AddressAddActivity",
            "com.ixvoro.android.nearby.ui.my.address.select.SelectDelegationAddressActivity",
            "com.ixvoro.android.nearby.ui.my.courier.CouriersActivity",
            "com.ixvoro.android.nearby.ui.my.courier.add.GetCourierFromQRCodeActivity",
            "com.ixvoro.android.nearby.ui.my.courier.add.SearchSiteInfoActivity",
            "com.ixvoro.android.nearby.ui.my.courier.detail.ApplyAccreditActivity",
            "com.ixvoro.android.nearby.ui.my.courier.detail.CourierDetailActivity",
            "com.ixvoro.android.nearby.ui.my.courier.modify.ModifyCourierInfoActivity",
            "com.ixvoro.android.nearby.ui.my.feedbackrecord.FeedbackRecordActivity",
            "com.ixvoro.android.nearby.ui.my.person.BindNewPhoneActivity",
            "com.ixvoro.android.nearby.ui.my.person.IdentityIdCardActivity",
            "com.ixvoro.android.nearby.ui.my.person.ModifyPhoneActivity",
            "com.ixvoro.android.nearby.ui.my.person.PersonalDetailActivity",
            "com.ixvoro.android.nearby.ui.my.print.IntelligentPrintSettingActivity",
            "com.ixvoro.android.nearby.ui.my.print.SelectPrintTemplateActivity",
            "com.ixvoro.android.nearby.ui.my.print.ShelfPrintActivity",
            "com.ixvoro.android.nearby.ui.my.questionnaire.QuestionnaireActivity",
            "com.ixvoro.android.nearby.ui.my.update.VersionUpdateActivity",
            "com.ixvoro.android.nearby.ui.outbound.OutBoundPhotoActivity",
            "com.ixvoro.android.nearby.ui.photo.PhotoActivity",
            "com.ixvoro.android.nearby.ui.post.FillRelatedInfoActivity",
            "com.ixvoro.android.nearby.ui.post.MailOrderSuccessActivity",
            "com.ixvoro.android.nearby.ui.post.PostQrCodeActivity",
            "com.ixvoro.android.nearby.ui.post.SelectPostTypeActivity",
            "com.ixvoro.android.nearby.ui.post.modify.ModifyBindCodeActivity",
            "com.ixvoro.android.nearby.ui.post.modify.ModifyPostServiceActivity",
            "com.ixvoro.android.nearby.ui.post.newOrder.PostNewOrderActivity",
            "com.ixvoro.android.nearby.ui.post.order.PostOrderActivity",
            "com.ixvoro.android.nearby.ui.post.order.SpPostOrderActivity",
            "com.ixvoro.android.nearby.ui.post.order.detail.PostOrderDetailActivity",
            "com.ixvoro.android.nearby.ui.post.order.discount.coupon.DiscountCouponScanActivity",
            "com.ixvoro.android.nearby.ui.post.order.discount.record.DiscountCouponUseRecordActivity",
            "com.ixvoro.android.nearby.ui.post.order.discount.use.DiscountCouponUseActivity",
            "com.ixvoro.android.nearby.ui.post.order.manager.PrinterManagerActivity",
            "com.ixvoro.android.nearby.ui.post.search.SearchOrderActivity",
            "com.ixvoro.android.nearby.ui.post.senderVerify.SenderRealVerifyActivity",
            "com.ixvoro.android.nearby.ui.post.service.PostServiceActivity",
            "com.ixvoro.android.nearby.ui.problem.ProblemQueryActivity",
            "com.ixvoro.android.nearby.ui.problem.ProblemSearchActivity",
            "com.ixvoro.android.nearby.ui.problem.ProblemSubmitActivity",
            "com.ixvoro.android.nearby.ui.problem.batch.BatchProblemActivity",
            "com.ixvoro.android.nearby.ui.register.RegisterSuccessActivity",
            "com.ixvoro.android.nearby.ui.register.password.PassWordSettingActivity",
            "com.ixvoro.android.nearby.ui.register.phone.PhoneRegisterActivity",
            "com.ixvoro.android.nearby.ui.register.send.RegisterCaptchaActivity",
            "com.ixvoro.android.nearby.ui.register.user.UserRegisterActivity",
            "com.ixvoro.android.nearby.ui.register.user.star.extra.StarExtraInfoActivity",
            "com.ixvoro.android.nearby.ui.retreat.WaitRetreatListActivity",
            "com.ixvoro.android.nearby.ui.retreat.detail.RetreatDetailActivity",
            "com.ixvoro.android.nearby.ui.retreat.record.PrintRecordActivity",
            "com.ixvoro.android.nearby.ui.retreat.record.RetreatRecordActivity",
            "com.ixvoro.android.nearby.ui.retreat.scan.RetreatScanActivity",
            "com.ixvoro.android.nearby.ui.scan.InboundScanActivity",
            "com.ixvoro.android.nearby.ui.scan.OutBoundScanActivity",
            "com.ixvoro.android.nearby.ui.scan.QuickInboundScanActivity",
            "com.ixvoro.android.nearby.ui.scan.data.DataImportActivity",
            "com.ixvoro.android.nearby.ui.scan.intelligent.IntelligentScanActivity",
            "com.ixvoro.android.nearby.ui.scan.tally.TallyScanActivity",
            "com.ixvoro.android.nearby.ui.setting.ExpressBusinessSetting",
            "com.ixvoro.android.nearby.ui.setting.InboundFunctionSettingActivity",
            "com.ixvoro.android.nearby.ui.setting.PeerBusinessSettingActivity",
            "com.ixvoro.android.nearby.ui.setting.SettingActivity",
            "com.ixvoro.android.nearby.ui.setting.ShelfCodeSettingActivity",
            "com.ixvoro.android.nearby.ui.setting.TaobaoPushSettingActivity",
            "com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumSettingActivity",
            "com.ixvoro.android.nearby.ui.setting.localtelnum.ShowLocalTelNumActivity",
            "com.ixvoro.android.nearby.ui.setting.surveydianjia.SurveyDianJiaActivity",
            "com.ixvoro.android.nearby.ui.share.WXShareActivity",
            "com.ixvoro.android.nearby.ui.sms.SmsSentRecordSearchActivity",
            "com.ixvoro.android.nearby.ui.sms.TradeDetailActivity",
            "com.ixvoro.android.nearby.ui.sms.add.SmsTemplateAddActivity",
            "com.ixvoro.android.nearby.ui.sms.edit.SmsTemplateChooseActivity",
            "com.ixvoro.android.nearby.ui.sms.notify.MassNotifyActivity",
            "com.ixvoro.android.nearby.ui.splash.OperationPageActivity",
            "com.ixvoro.android.nearby.ui.statistics.StatisticFilterActivity",
            "com.ixvoro.android.nearby.ui.statistics.StatisticSendFilterActivity",
            "com.ixvoro.android.nearby.ui.tag.ReceiverTagActivity",
            "com.ixvoro.android.nearby.ui.tag.edit.ReceiverTagEditActivity",
            "com.ixvoro.android.nearby.ui.toprocess.WaitDetailActivity",
            "com.ixvoro.android.nearby.ui.toprocess.WaitToNotifyActivity",
            "com.ixvoro.android.nearby.ui.wallet.WalletActivity",
            "com.ixvoro.android.nearby.ui.wallet.password.modify.NewPayPwdActivity",
            "com.ixvoro.android.nearby.ui.wallet.password.modify.confirm.ConfirmPayPwdActivity",
            "com.ixvoro.android.nearby.ui.wallet.password.modify.validate.ModifyPayPwdActivity",
            "com.ixvoro.android.nearby.ui.wallet.password.setup.SetupPayPwdActivity",
            "com.ixvoro.android.nearby.ui.wallet.password.setup.confirm.ConfirmPayPasswordActivity",
            "com.ixvoro.android.nearby.ui.wallet.unbind.UnbindAccountActivity",
            "com.ixvoro.android.nearby.ui.wallet.withdraw.WithDrawActivity",
            "com.ixvoro.android.nearby.wxapi.WXEntryActivity",
            "com.ixvoro.android.nearby.wxapi.WXPayEntryActivity",
            "com.ixvoro.android.netmonitor.view.NetMonitorDetailActivity",
            "com.ixvoro.android.netmonitor.view.NetMonitorHomeActivity",
            "com.ixvoro.android.netmonitor.view.NetMonitorListActivity",
            "com.ixvoro.android.nearby.ui.post.service.PostServiceActivity",
        };
        for (String name : names) {
            String simple = name.substring(name.lastIndexOf('.', name.lastIndexOf('.') - 1) + 1);
            if (only != null && !only.contains(simple)) continue;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
                Activity a = Robolectric.buildActivity(c).setup().get();
                for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
                Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
                a.getWindow().getDecorView().draw(new Canvas(b));
                try (FileOutputStream out = new FileOutputStream("/tmp/lay2/shots/" + simple + ".png")) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("SHOT ok " + simple);
            } catch (Throwable t) {
                System.out.println("SHOT fail " + simple + " " + t);
            }
        }
    }
}
