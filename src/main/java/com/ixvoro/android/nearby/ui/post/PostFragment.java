/*
 * Runs the mail-order home tab, which shows today's statistics from PostStatisticsPresenterImpl
 * and the printer status derived from the stored MAC address. It also offers entry points to
 * search, ordering, management, printer and QR pages. Statistics reload on every resume, on
 * pull-to-refresh, and when the tab is shown again after more than a second; the presenter answers
 * through showStatistics and showSwitchResult. Order-related entries pass through checkSiteAndRun,
 * which requires complete site info and an enabled LING service and otherwise offers a dialog
 * leading to the page that covers the gap. An app bar offset listener allows pull-to-refresh only
 * while the bar is fully expanded and swaps the toolbar background once the header has scrolled
 * far enough.
 */
package com.ixvoro.android.nearby.ui.post;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.ChoiceItem;
import com.ixvoro.android.nearby.databinding.FragmentPostBinding;
import com.ixvoro.android.nearby.helper.MiniProgramHelper;
import com.ixvoro.android.nearby.model.response.MailOrderServiceSiteStatisticsResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.AlertCompleteSiteInfoDialog;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.google.android.material.appbar.AppBarLayout;

public class PostFragment extends BaseFragment<FragmentPostBinding> implements PostStatisticsView {
    /**
     * Created in onViewCreated and released in onDestroy; onResume and onHiddenChanged call it, so
     * they rely on the view having been created first.
     */
    private PostStatisticsPresenterImpl presenter;
    /**
     * Time of the last refresh started from onHiddenChanged; onResume and pull-to-refresh do not
     * update it.
     */
    private long lastRefreshTime;

    private void refreshOrders() {
        presenter.loadStatistics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBarListener();
        binding.refreshLayout.setColorScheme(R.color.common_color);
        presenter = new PostStatisticsPresenterImpl(this);
        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshOrders();
        });
        binding.llSearch.setOnClickListener(v -> {
            Router.build("/post/search/SearchOrderActivity").navigate();
        });
        binding.llPostOrder.setOnClickListener(v -> {
            checkSiteAndRun(() -> {
                Router.build("/post/order/PostOrderActivity").navigate();
            });
        });
        binding.llOrderManager.setOnClickListener(v -> {
            checkSiteAndRun(() -> {
                Router.build("/post/order/manager/MailOrderManagerActivity").navigate();
            });
        });
        binding.llPrinterManager.setOnClickListener(v -> {
            Router.build("/post/order/manager/PrinterManagerActivity").navigate();
        });
        binding.llQrCode.setOnClickListener(v -> Router.build("/post/PostQrCodeActivity").navigate());
        binding.llPrinterSetting.setOnClickListener(v -> reconnectPrinter());
        binding.llNewOrder.setOnClickListener(v -> {
            checkSiteAndRun(() -> {
                // Only verified sites may switch; unverified ones get a dialog whose positive
                // button is handled by IdentityCardClickListener.
                if (SiteManager.getInstance().getSiteInfo().verified) {
                    presenter.updateSwitch();
                } else if (getActivity() != null) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("代理点未实名认证")
                            .setPositiveButton("去实名", new IdentityCardClickListener(PostFragment.this))
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Runs the action synchronously only when the host activity is alive, site info is complete,
     * the type equals LING ignoring case and the service is enabled, e.g. type "ling" with the
     * service enabled runs it; each failing check shows its own dialog instead.
     */
    private void checkSiteAndRun(Runnable runnable) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // Incomplete info stops here before the type is examined.
        if (!SiteManager.getInstance().getSiteInfo().hasCompleteInfo) {
            new AlertCompleteSiteInfoDialog(getActivity()).show();
            return;
        }
        if ("LING".equalsIgnoreCase(SiteManager.getInstance().getSiteInfo().mailOrderType)) {
            if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                runnable.run();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage("已关停星火寄件服务,是否去开启寄件服务？")
                        .setPositiveButton("去开启", (dialog, which) -> {
                            Router.build("/post/service/PostServiceActivity").navigate();
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        } else {
            // Any other type, including null, leads to the form page launched with type LING,
            // whatever the enabled flag says.
            new AlertDialog.Builder(getActivity())
                    .setMessage("未开通星火寄件服务,是否去开通星火寄件服务？")
                    .setPositiveButton("去开通", (dialog, which) -> {
                        RouteBuilder builder = Router.build("/post/FillRelatedInfoActivity");
                        builder.with("type", "LING");
                        builder.navigate();
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void showStatistics(MailOrderServiceSiteStatisticsResModel response) {
        // The spinner is stopped first, so it stops even for a null response.
        binding.refreshLayout.setRefreshing(false);
        if (response != null) {
            // Each count is written only when non-empty, so a blank field keeps the previous
            // value.
            if (!TextUtils.isEmpty(response.todayBookCount)) {
                binding.tvTodayBookCount.setText(response.todayBookCount);
            }
            if (!TextUtils.isEmpty(response.leftBillCount)) {
                binding.tvLeftBillCount.setText(response.leftBillCount);
            }
            if (!TextUtils.isEmpty(response.todayIncome)) {
                binding.tvTodayIncome.setText(response.todayIncome);
            }
            if (!TextUtils.isEmpty(response.todayUnprint)) {
                binding.tvTodayUnprint.setText(response.todayUnprint);
            }
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            long now = System.currentTimeMillis();
            // 切换回来，间隔1秒以上再刷新数据
            if (now - lastRefreshTime > 1_000) {
                refreshOrders();
                // Updated only when a refresh actually ran, e.g. with the last refresh at 0 ms,
                // reshowing at 600 ms skips and reshowing at 1200 ms refreshes.
                lastRefreshTime = now;
            }

            // Connection status is local and is refreshed on every show, unlike the throttled
            // statistics.
            refreshConnectionStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOrders();
        refreshConnectionStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; request code 17 is matched as given.
        if (requestCode == 17 && resultCode == -1) {
            ToastUtil.showShort("认证成功");
        }
    }

    /**
     * 设置appBar变化监听
     */
    private void setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Offset 0 means the app bar is fully expanded, and only then is pull-to-refresh
            // enabled.
            if (verticalOffset == 0) {
                binding.refreshLayout.setEnabled(true);
            } else {
                binding.refreshLayout.setEnabled(false);
            }
            //toolBar所应位移的距离
            int scrollLen = ((FrameLayout.LayoutParams) binding.headerLayout.getLayoutParams()).topMargin - binding.toolbar.getHeight();

            // scrollLen is the header's top margin minus the toolbar height, e.g. 300 - 120 = 180
            // px, and once the bar has moved further than that the gradient replaces the solid
            // colour; isAdded guards getResources, which throws when the fragment is detached.
            if (isAdded()) {
                if (Math.abs(verticalOffset) > scrollLen) {
                    binding.toolbar.setBackground(getResources().getDrawable(R.drawable.base_bg_gradient));
                } else {
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.base_green_1));
                }
            }
        });

    }

    /**
     * 刷新蓝牙连接状态
     */
    private void refreshConnectionStatus() {
        String macAddress = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        // Status reads as connected whenever a well-formed MAC address is stored; no Bluetooth
        // link is checked here.
        if (!TextUtils.isEmpty(macAddress) && BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            binding.tvPrinterStatus.setText("已连接");
            binding.tvPrinterStatus.setTextColor(getResources().getColor(R.color.base_color_1));
        } else {
            binding.tvPrinterStatus.setText("未连接");
            binding.tvPrinterStatus.setTextColor(getResources().getColor(R.color.base_red));
        }
    }

    /**
     * 重新连接打印机
     */
    private void reconnectPrinter() {
        // Printer setup goes through a mini program found by key, and a null lookup makes the tap
        // do nothing.
        ChoiceItem item = MiniProgramHelper.findByKey("key_fenghuo_print");
        if (item != null) {
            MiniProgramHelper.openMiniProgram(item);
        }
    }

    @Override
    public void showSwitchResult(Boolean succeed) {
        // A true result opens the new-order page; false shows a retry toast.
        if (succeed) {
            Router.build("/post/newOrder/PostNewOrderActivity").navigate();
        } else {
            ToastUtil.showShort("未实名，请重试");
        }
    }
}
