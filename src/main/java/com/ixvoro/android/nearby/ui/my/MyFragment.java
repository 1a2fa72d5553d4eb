/*
 * Builds the "my" tab. It shows the current site's names, address, manager phone, user-type icon
 * and mini-program QR code from SiteManager, plus the wallet balance the presenter loads. Each
 * menu row opens another screen through the router, tapping the phone number opens the dialer, and
 * logout goes through a confirmation dialog before calling the presenter. A one-time guide
 * highlights the help center row. The presenter is created in onViewCreated, asked for data in
 * onResume and destroyed in onDetach.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.AnalyticsTracker;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.MyBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.GeTuiPushHelper;
import com.ixvoro.android.nearby.model.response.MineInfoResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.widget.QrCodeDialog;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<MyBinding> implements MineView {

    private MinePresenterImpl presenter;
    private AlertDialog exitDialog;
    private QrCodeDialog qrDialog;
    /**
     * Used both as the preferences key checked before showing the help-center guide and as that
     * guide's label.
     */
    private String guideKey = "mask_help_center";

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 198 && resultCode == -1 && data != null) {
            data.getStringExtra("data");
        }
    }

    @Override
    public void onDetach() {
        // The presenter is null if the view was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDetach();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Site fields are read again on every resume so changes made elsewhere appear on return.
        // The phone number is wrapped in an underline tag, and null shows as empty.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        binding.serviceSiteText.setText(siteInfo.serviceSiteName);
        binding.siteNameText.setText(siteInfo.siteName);
        binding.phoneText.setText(Html.fromHtml("<u>" + (siteInfo.managerPhone == null ? "" : siteInfo.managerPhone) + "</u>"));
        binding.addressText.setText(siteInfo.siteAddress);
        // Asks for the wallet balance; the result is shown by showMineInfo.
        presenter.loadMineInfo();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // The dialog needs an activity, so it stays null when there is none; the logout click
        // checks for that.
        if (activity != null) {
            exitDialog = new AlertDialog.Builder(activity)
                    .setMessage("是否确定退出?")
                    .setPositiveButton("确定", (dialog, which) -> presenter.logout())
                    .setNegativeButton("取消", null)
                    .create();
        }
        presenter = new MinePresenterImpl(this);
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo != null) {
            binding.serviceSiteText.setText(siteInfo.serviceSiteName);
        }
        binding.personalDetailItem.setOnClickListener(v -> Router.build("/my/person/PersonalDetailActivity").navigate()); // 个人资料
        binding.walletItem.setOnClickListener(v -> Router.build("/wallet/WalletActivity").navigate()); // 钱包
        binding.updateItem.setOnClickListener(v -> Router.build("/my/update/VersionUpdateActivity").navigate()); // 检测更新
        binding.helpCenterItem.setOnClickListener(v -> Router.build("/my/HelpCenterActivity").navigate()); // 帮助中心
        binding.feedbackItem.setOnClickListener(v -> Router.build("/my/FeedBackActivity").navigate()); // 意见反馈
        binding.serviceItem.setOnClickListener(v -> Router.build("/my/ServiceActivity").navigate());
        binding.settingItem.setOnClickListener(v -> Router.build("/setting/SettingActivity").navigate()); // 系统设置
        binding.promoteItem.setOnClickListener(v -> Router.build("/my/PromoteActivity").navigate()); // 业务推广
        binding.usageHelpItem.setOnClickListener(v -> {
            // Opens a fixed help page in the in-app browser, passing the title and url as route
            // extras.
            String url = "http://help.example/detail?id=1167&name=%E2%98%86%E6%98%9F%E7%81%AB%E6%8C%87%E5%8D%97%E2%98%86";
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.put("title", "使用帮助");
            builder.put("url", url);
            builder.navigate();
        });
        // The same exception icon stands in while loading, on load error and when the QR url is
        // null.
        com.bumptech.glide.BitmapTypeRequest qrRequest = Glide.with(getActivity())
                .load(SiteManager.getInstance().getSiteInfo().miniQrUrl)
                .asBitmap();
        qrRequest.fallback(R.drawable.icon_qr_exception);
        qrRequest.placeholder(R.drawable.icon_qr_exception);
        qrRequest.error(R.drawable.icon_qr_exception);
        qrRequest.into(binding.qrImage);
        // The shop icon is used only for user type code "dianjia". Any other code, or missing site
        // info, shows the courier icon.
        if (siteInfo != null && TextUtils.equals(siteInfo.userTypeCode, "dianjia")) {
            binding.userTypeImage.setImageResource(R.drawable.shop);
        } else {
            binding.userTypeImage.setImageResource(R.drawable.courier);
        }
        binding.qrImage.setOnClickListener(v -> {
            // The dialog is built on the first tap with the QR url held at that moment, then
            // reused for later taps.
            if (qrDialog == null) {
                qrDialog = new QrCodeDialog(getActivity(), SiteManager.getInstance().getSiteInfo().miniQrUrl);
                qrDialog.setCancelable(true);
            }
            if (getActivity() == null || qrDialog.isShowing())
                return;
            qrDialog.show();
        });
        binding.logoutItem.setOnClickListener(v -> {// 退出
            // Skips the tap when the dialog could not be built, the fragment is detached or the
            // dialog is already open, so dialogs cannot stack.
            if (exitDialog == null || isDetached() || exitDialog.isShowing())
                return;
            exitDialog.show();
        });
        binding.phoneText.setOnClickListener(v -> {
            String string1 = binding.phoneText.getText().toString();
            if (TextUtils.isEmpty(string1))
                return;
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
            // The number is read back from the view, where the underline markup has become styling
            // rather than text.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + string1));
            startActivity(intent);
        });
        // 帮助中心新手引导，仅在未展示过时显示
        if (getActivity() != null && getActivity().getSharedPreferences("NewbieGuide", 0).getInt(guideKey, 0) == 0) {
            // Posting waits until the row has been laid out, so its top and screen rectangle are
            // known.
            binding.helpCenterItem.post(() -> {
                // Scrolls the row to the top of the scroll view before its position is measured.
                binding.scrollView.scrollTo(0, binding.helpCenterItem.getTop());
                com.app.hubert.guide.model.HighlightOptions.Builder highlightBuilder = new com.app.hubert.guide.model.HighlightOptions.Builder();
                highlightBuilder.setRelativeGuide(new RelativeGuide(R.layout.component_help_center, 48));
                com.app.hubert.guide.model.HighlightOptions highlight = highlightBuilder.build();
                RectF rectF = new RectF();
                Rect rect = new Rect();
                binding.helpCenterItem.getGlobalVisibleRect(rect);
                rectF.left = rect.left;
                // The global rect is in screen coordinates and is shifted up by the status bar
                // height. With a 72px bar, a row whose screen top is 300 is highlighted from 228.
                rectF.top = rect.top - CommonUtil.getStatusBarHeight((Context) getActivity());
                rectF.right = rect.right;
                rectF.bottom = rect.bottom - CommonUtil.getStatusBarHeight((Context) getActivity());
                com.app.hubert.guide.model.GuidePage guidePage = com.app.hubert.guide.model.GuidePage.newInstance();
                guidePage.addHighLight(rectF, HighLight.Shape.RECTANGLE, highlight);
                com.app.hubert.guide.core.Builder guide = com.app.hubert.guide.NewbieGuide.with(MyFragment.this);
                guide.setLabel(guideKey);
                guide.addGuidePage(guidePage);
                // The guide is labelled with guideKey, the key checked above, and is limited to
                // one showing.
                guide.setShowCounts(1);
                guide.show();
            });
        }
    }

    @Override
    public void onLogout(String msg) {
        // The push alias is unbound before SiteManager logs out because the user id is read from
        // the site info; an id of 0 is treated as no user.
        AnalyticsTracker.trackLogout();
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo != null) {
            long userId = siteInfo.userId;
            if (userId != 0) {
                GeTuiPushHelper.unBindAlias(String.valueOf(userId));
            }
        }
        SiteManager.getInstance().logout();
        // Goes to login clearing the screens above it, then shows the message received.
        Router.build("/login/LoginActivity").navigateClearTop();
        ToastUtil.showShort(msg);
        Analytics.signOffProfile();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMineInfo(MineInfoResModel response) {
        // A null response leaves the shown balance unchanged; the amount is shown with a yuan
        // suffix.
        if (response == null) {
            return;
        }
        binding.walletMoneyText.setText(response.walletMoney + "元");
    }

}
