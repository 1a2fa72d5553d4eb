/*
 * Defines the home grid's function tiles: each constant carries a label and a drawable id, and
 * overrides onClick to log two analytics events and route to its screen. Every override calls the
 * shared onClick first, which checks whether the site info is complete. If it is not, that method
 * shows AlertCompleteSiteInfoDialog and throws IllegalStateException, so the override stops before
 * logging or navigating and the exception reaches whoever invoked onClick. POST_ORDER also
 * branches on the site's mail-order type and service flag before it picks a screen or a dialog.
 * THE_END has no override and a resource id of 0.
 */
package com.ixvoro.android.nearby.ui.home.item;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.widget.AlertCompleteSiteInfoDialog;
import com.ixvoro.android.route.Router;

/**
 * 首页的宫格数据
 */
public enum PageItemEnum implements PageItem {

    /**
     * 迁移到星星快收
     */
    MOVE_TO_LAIQU("迁移到星星快收", R.drawable.m_ss_icon_trans_laiqu_n) {
        @Override
        public void onClick(Activity activity) {
            // Runs the base site-info check first, so the events and route below are reached only
            // when it returns normally.
            super.onClick(activity);
            // logEventCode006 receives the tile's label text, while logEvent receives a separate
            // event key.
            Analytics.logEventCode006("迁移到星星快收");
            Analytics.logEvent("click_event_intercept");
            Router.build("/move/MoveToLaiquActivity").navigate();
        }
    },

    /**
     * 极速入库
     */
    QUICK_INBOUND("极速入库", R.drawable.m_ss_icon_quick_storage) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("极速入库");
            Analytics.logEvent("click_event_quick_in_bound_scan");
            // Unlike the other direct tile routes, this one adds an extra: dest set to quick.
            com.ixvoro.android.route.RouteBuilder builder = Router.build("/inbound/bill/InBoundBillCreateActivity");
            builder.withString("dest", "quick");
            builder.navigate();
        }
    },

    /**
     * 货号打印
     */
    SHELF_NUMBER_PRINT("货号打印", R.drawable.m_ss_icon_shelf_print) {
        @Override
        public void onClick(Activity activity) {
            // The same order as every tile holds here: site check, then analytics, then
            // navigation.
            super.onClick(activity);
            Analytics.logEventCode006("货号打印");
            Analytics.logEvent("click_event_good_print");
            Router.build("/my/print/ShelfPrintActivity").navigate();
        }
    },

    /**
     * 盘点出库
     */
    INVENTORY_CHECK("盘点出库", R.drawable.m_ss_icon_inventory_check) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("盘点出库");
            Analytics.logEvent("click_event_check_inventory");
            Router.build("/checkbound/CheckInventoryActivity").navigate();
        }
    },

    /**
     * 一人多件
     */
    ONE_MULTIPLE("一人多件", R.drawable.m_ss_icon_one_multiple) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("一人多件");
            Analytics.logEvent("click_event_one_multiple");
            Router.build("/manage/MergeListActivity").navigate();
        }
    },

    /**
     * 通知管理
     */
    NOTICE_MANAGER("通知管理", R.drawable.m_ss_icon_notice_manage) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("通知管理");
            Analytics.logEvent("click_event_notice_manager");
            Router.build("/sms/SmsActivity").navigate();
        }
    },

    /**
     * 快递管理
     */
    GOODS_MANAGER("快递管理", R.drawable.m_ss_icon_bill_manage) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("快递管理");
            Analytics.logEvent("click_event_goods_manage");
            Router.build("/manage/GoodsManageActivity").navigate();
        }
    },

    /**
     * 收件人标签
     */
    RECEIVER_LABEL("收件人标签", R.drawable.m_ss_icon_receiver_label) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("收件人标签");
            Analytics.logEvent("click_event_receiver_tag");
            Router.build("/tag/ReceiverTagActivity").navigate();
        }
    },

    /**
     * 移库
     */
    MOVE_STORAGE("移库", R.drawable.m_ss_icon_move_storage) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("移库");
            Analytics.logEvent("click_event_move_storage");
            Router.build("/scan/ShiftScanActivity").navigate();
        }
    },

    /**
     * 批量通知
     */
    MASS_NOTICE("批量通知", R.drawable.m_ss_icon_mass_send_notice) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("批量通知");
            Analytics.logEvent("click_event_mass_notice");
            Router.build("/sms/notify/MassNotifyActivity").navigate();
        }
    },

    /**
     * 批量出库
     */
    MASS_OUTBOUND("批量出库", R.drawable.icon_mass_outbound) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("批量出库");
            Analytics.logEvent("click_event_mass_outbound");
            Router.build("/outbound/MassOutboundActivity").navigate();
        }
    },

    /**
     * 寄件订单
     */
    POST_ORDER("寄件订单", R.drawable.m_ss_icon_postorder) {
        // Chooses the post-order path from mailOrderType and mailOrderServiceEnable. LING or SP
        // with the service enabled opens its own order activity. LING or SP with the service
        // disabled asks in a dialog whether to open PostServiceActivity. Any other type, null
        // included since TextUtils.equals(null, "LING") is false, asks whether to open
        // FillRelatedInfoActivity.
        private void openPostOrder(Activity activity) {
            // Returns early when there is no live activity, because AlertDialog.Builder needs one
            // to show the dialogs below.
            if (activity == null || activity.isDestroyed()) {
                return;
            }

            if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "LING")) {
                if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                    Router.build("/post/order/PostOrderActivity").navigate();
                } else {
                    // The positive button routes to the service settings screen; the negative
                    // button has a null listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(activity)
                            .setMessage("已关停星火寄件服务,是否去开启寄件服务？")
                            .setPositiveButton("去开启", ((dialog, which) -> {
                                Router.build("/post/service/PostServiceActivity").navigate();
                            }))
                            .setNegativeButton("取消", null)
                            .show();
                }
            } else if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "SP")) {
                // Same pattern as the LING branch, but it uses the SP order activity.
                if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                    Router.build("/post/order/SpPostOrderActivity").navigate();
                } else {
                    new AlertDialog.Builder(activity)
                            .setMessage("已关停SP寄件服务,是否去开启寄件服务？")
                            .setPositiveButton("去开启", ((dialog, which) -> {
                                Router.build("/post/service/PostServiceActivity").navigate();
                            }))
                            .setNegativeButton("取消", null)
                            .show();
                }
            } else {
                // Reached for any mailOrderType other than LING or SP; the setup screen always
                // receives type LING, whatever type was read.
                new AlertDialog.Builder(activity)
                        .setMessage("未开通寄件服务,是否去开通寄件服务？")
                        .setPositiveButton("去开通", ((dialog, which) -> {
                            com.ixvoro.android.route.RouteBuilder builder = Router.build("/post/FillRelatedInfoActivity");
                            builder.withString("type", "LING");
                            builder.navigate();
                        }))
                        .setNegativeButton("取消", null)
                        .show();
            }
        }

        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("寄件订单");
            Analytics.logEvent("click_event_post_order");

            // Runs only after the base check has passed and the analytics are logged, so a site
            // with incomplete info never reaches the mail-order branches.
            openPostOrder(activity);
        }
    },

    /**
     * 待入库列表
     */
    WAIT_INBOUND_LIST("待入库列表", R.drawable.m_ss_icon_wait_inbound_quick_list) {
        @Override
        public void onClick(Activity activity) {
            super.onClick(activity);
            Analytics.logEventCode006("待入库列表");
            Analytics.logEvent("click_event_wait_inbound_list");
            // The last tile with its own route; THE_END below uses the base onClick unchanged.
            Router.build("/inbound/InBoundListActivity").navigate();
        }
    },

    /**
     * 最后一个
     */
    THE_END("last", 0);

    /**
     * Tile label; each override logs the same text as a literal rather than reading this field.
     */
    public String desc;
    /**
     * Drawable id for the tile icon; THE_END holds 0.
     */
    public int resourceId;

    /**
     * Base click handler that every override calls first. When hasCompleteInfo is false it shows
     * the completion dialog and then throws, which aborts the rest of the calling override.
     */
    public void onClick(Activity activity) {
        if (!SiteManager.getInstance().getSiteInfo().hasCompleteInfo) {
            new AlertCompleteSiteInfoDialog(activity).show();
            throw new IllegalStateException();
        }
    }

    PageItemEnum(String desc, int resourceId) {
        this.desc = desc;
        this.resourceId = resourceId;
    }
}
