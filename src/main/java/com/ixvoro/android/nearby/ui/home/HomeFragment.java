/*
 * Runs the home screen: click handlers that route to other screens, a grid of shortcut items that
 * can be collapsed and reordered, today's operating counts, a flipper of up to three system
 * notices and a one-time newbie guide. Data loads go through the HomePresenter built in initView,
 * and results come back through the HomeView methods showTodayOperate, showNotices and
 * onGetUnreadCount. onResume and onHiddenChanged trigger the loads, and two timestamps throttle
 * them so that repeated visibility changes do not refetch. The grid order and the expanded state
 * are kept in SpConfig. PageItemAdapter shares that state and writes the order back when edit mode
 * ends.
 */
package com.ixvoro.android.nearby.ui.home;

import android.content.Context;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.bean.BooleanHolder;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.HomeBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.ListUtils;
import com.ixvoro.android.nearby.model.request.NoticeReqModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.model.response.TodayOperateResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.home.item.PageItemEnum;
import com.ixvoro.android.nearby.ui.main.ChangeNotifier;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.nearby.widget.AlertCompleteSiteInfoDialog;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Period;

import q.rorbin.badgeview.QBadgeView;

/**
 * Also a ChangeNotifier listener: it registers in onViewCreated and is removed in onDestroy.
 */
public class HomeFragment extends BaseFragment<HomeBinding> implements HomeView, ChangeNotifier.OnChangedListener {

    private HomePresenter presenter;

    /**
     * Millis of the last today-data load and the last notice load. Both start at 0, so the first
     * refresh after creation always loads.
     */
    private long lastRefreshTime;
    private long lastNoticeTime;

    private PageItemAdapter pageAdapter;

    /**
     * Notices now in the flipper, in the same order as its children, so the displayed child index
     * picks the notice that was tapped.
     */
    private List<NoticeResModel.Vo> notices = new ArrayList<>();

    /**
     * Created on the first non-null unread-count result and bound to the message button, then
     * reused.
     */
    private QBadgeView unreadBadge;

    /**
     * Holds the EventBus subscription. It is disposed in onDestroyView and checked again in
     * onDetach.
     */
    private CompositeDisposable subscription;

    /**
     * Set by HomeGuideListener while the guide is showing and cleared when it is removed. The
     * highlight click uses it to dismiss the guide.
     */
    Controller guidePage;

    /**
     * 刷新消息公告
     */
    private void refreshNotices() {
        // Loads at most once every 5*60*1000 = 300000 ms. For example, a call 120000 ms after the
        // last load does nothing. The timestamp is set before the requests are made, so a load
        // that fails also waits out the full interval.
        if ((System.currentTimeMillis() - lastNoticeTime) >= 5 * 60 * 1000) {
            lastNoticeTime = System.currentTimeMillis();
            NoticeReqModel query = new NoticeReqModel();
            query.noticeType = "system";
            presenter.loadNotices(query);
            // The unread count shares the notice throttle, so it refreshes only together with the
            // notice list.
            presenter.loadUnreadCount();
        }
    }

    /**
     * 刷新今日运营数据
     */
    private void refreshTodayData() {
        // If the isRefreshHome flag is set, the load runs whatever the 20000 ms throttle says.
        // Otherwise a call 15000 ms after the last load is skipped.
        boolean criticalRefresh = SpConfig.getInstance().isRefreshHome();
        if (criticalRefresh || (DateTime.now().getMillis() - lastRefreshTime) >= 20 * 1000) {
            lastRefreshTime = System.currentTimeMillis();
            presenter.loadTodayOperate();
        }
    }

    private void setupAppBarListener() {
        // 监听appbar的偏移量，偏移量大于toolbar到头部的距离时,toolbar变色
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Scroll threshold is the header's top margin minus the toolbar height. For example, a
            // margin of 300 and a toolbar of 120 give 180, so an offset of -200 (abs 200 > 180)
            // switches to base_title_bg.
            int mToolbarHeight = ((FrameLayout.LayoutParams) binding.headerContainer.getLayoutParams()).topMargin - binding.toolbar.getHeight();
            // Fragment.getResources needs an attached context, so offsets reported after detach
            // are ignored.
            if (this.isAdded()) {
                if (Math.abs(verticalOffset) > mToolbarHeight) {
                    binding.toolbar.setBackground(getResources().getDrawable(R.drawable.base_title_bg));
                } else {
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // With no activity nothing is wired and presenter stays null, which is why onDetach checks
        // it.
        if (getActivity() == null) return;

        presenter = new HomePresenter2(this);
        RxView.clicks(binding.inbound).subscribe(unit -> {
            // Entering inbound requires complete site info. Without it a dialog is shown instead
            // of navigating, and the outbound button follows the same rule.
            if (SiteManager.getInstance().getSiteInfo().hasCompleteInfo) {
                Analytics.logEventCode006("入库");
                Analytics.logEventWithContext(getContext(), "click_event_instorage_enter");
                Router.route("/inbound/bill/InBoundBillCreateActivity").navigate();
            } else {
                AlertCompleteSiteInfoDialog alertCompleteSiteInfoDialog = new AlertCompleteSiteInfoDialog(getActivity());
                alertCompleteSiteInfoDialog.show();
            }
        });

        RxView.clicks(binding.outbound).subscribe(unit -> {
            if (SiteManager.getInstance().getSiteInfo().hasCompleteInfo) {
                Analytics.logEventCode006("出库");
                Analytics.logEventWithContext(getContext(), "click_event_out_bound");
                Router.route("/outbound/OutBoundScanActivity").navigate();
            } else {
                AlertCompleteSiteInfoDialog alertCompleteSiteInfoDialog = new AlertCompleteSiteInfoDialog(getActivity());
                alertCompleteSiteInfoDialog.show();
            }
        });

        pageAdapter = new PageItemAdapter(getActivity());
        binding.pageItemList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.pageItemList.setAdapter(pageAdapter);
        // Restores the saved state: the full list with the up arrow, or the first eight items with
        // the down arrow.
        if (SpConfig.getInstance().isHomeExpandStatus()) {
            pageAdapter.replaceItems(false, getPageItems());
            binding.expandToggle.setImageResource(R.drawable.home_item_up);
        } else {
            pageAdapter.replaceItems(false, getPageItems().subList(0, 8));
            binding.expandToggle.setImageResource(R.drawable.home_item_down);
        }

        // Drag reordering is attached here. HomeItemTouchCallBack allows a long-press drag only
        // while the adapter is in edit mode.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new HomeItemTouchCallBack(pageAdapter));
        itemTouchHelper.attachToRecyclerView(binding.pageItemList);

        binding.expandToggle.setOnClickListener(v -> {
            // The toggle is ignored in edit mode. The list counts as expanded when its size equals
            // the number of PageItemEnum values, and then it collapses to the first eight. The new
            // state is saved so that initView restores it.
            if (!pageAdapter.isEditMode()) {
                if (pageAdapter.getItems().size() == PageItemEnum.values().length) {
                    SpConfig.getInstance().setHomeExpandStatus(false);
                    pageAdapter.replaceItems(false, getPageItems().subList(0, 8));
                    binding.expandToggle.setImageResource(R.drawable.home_item_down);
                } else {
                    SpConfig.getInstance().setHomeExpandStatus(true);
                    pageAdapter.replaceItems(false, getPageItems());
                    binding.expandToggle.setImageResource(R.drawable.home_item_up);
                }
            }
        });

        RxView.clicks(binding.search).subscribe(unit -> {
            Analytics.logEventCode006("搜索");
            Router.route("/manage/GoodsSearchActivity").navigate();
        });

        RxView.clicks(binding.problemList).subscribe(unit -> {
            Analytics.logEventWithContext(getContext(), "click_event_problem_list");
            Analytics.logEventCode006("问题件列表");
            Router.route("/problem/ProblemQueryActivity").navigate();
            // Requested right after starting the problem list screen.
            presenter.loadNoticeFlag();
        });

        RxView.clicks(binding.messageFailed).subscribe(unit -> {
            Analytics.logEventWithContext(getContext(), "click_event_message_failed");
            Analytics.logEventCode006("短信异常");
            Router.route("/manage/MessageFailureActivity").navigate();
        });
        RxView.clicks(binding.availableSms).subscribe(unit -> {
            Analytics.logEventCode006("可用短信");
            Router.route("/sms/SmsActivity").navigate();
        });

        RxView.clicks(binding.todayOutbound).subscribe(unit -> {
            Analytics.logEventCode006("今日出库");
            RouteBuilder builder = Router.route("/manage/GoodsManageActivity");
            builder.put("position", 4);
            // The today-outbound window runs from now to now plus one day, which is 86400000 ms
            // later.
            builder.put("pickTimeStart", DateTime.now().getMillis());
            builder.put("pickUpEndTime", DateTime.now().plus(Period.days(1)).getMillis());
            builder.navigate();
        });

        RxView.clicks(binding.todayInbound).subscribe(unit -> {
            Analytics.logEventCode006("今日入库");
            RouteBuilder builder = Router.route("/manage/GoodsManageActivity");
            builder.put("position", 1);
            builder.put("methodName", "today");
            builder.navigate();
        });

        RxView.clicks(binding.recentRetention).subscribe(unit -> {
            Analytics.logEventCode006("近30天滞留");
            RouteBuilder builder = Router.route("/manage/GoodsManageActivity");
            builder.put("position", 2);
            builder.put("methodName", "recentThrityDays");
            builder.navigate();
        });

        RxView.clicks(binding.waitToNotify).subscribe(unit -> {
            Analytics.logEventWithContext(getContext(), "click_event_wait_send_msg_list");
            Analytics.logEventCode006("待发送列表（预扣）");
            Router.route("/toprocess/WaitToNotifyActivity").navigate();
        });

        RxView.clicks(binding.messageNotice).subscribe(unit -> {
            Analytics.logEventCode006("消息");
            Analytics.logEventWithContext(getContext(), "click_event_msg_notify");
            Router.route("/message/MessageNoticeActivity").navigate();
        });

        // Two guide pages. One circles the person tab in the MainActivity navigation bar; the cast
        // assumes the fragment is hosted by MainActivity. The other circles the expand toggle,
        // with home_tips laid out above it.
        GuidePage builderPerson = GuidePage.newInstance();
        builderPerson.addHighLight(((MainActivity) getActivity()).navigationBarBinding().personTab, HighLight.Shape.CIRCLE).setLayoutRes(R.layout.person_tips);
        GuidePage builderHome = GuidePage.newInstance();
        HighlightOptions.Builder controllerBuilder = new HighlightOptions.Builder();
        controllerBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted toggle performs a real toggle and then removes the guide
                // if it is still showing.
                binding.expandToggle.performClick();
                if (guidePage != null) {
                    guidePage.remove();
                }
            }
        });

        controllerBuilder.setRelativeGuide(new RelativeGuide(R.layout.home_tips, Gravity.TOP));
        HighlightOptions controller = controllerBuilder.build();
        builderHome.addHighLight(binding.expandToggle, HighLight.Shape.CIRCLE, controller);

        // Posted so the guide is built on a later main-thread pass. The activity is checked again
        // because the fragment may have detached in the meantime.
        binding.expandToggle.post(() -> {
            if (getActivity() == null) {
                return;
            }
            Builder manager = NewbieGuide.with(getActivity());
            manager.setLabel(AppConstants.versionTwoTag);
            // The person page is added only when the "NewbieGuide" preferences hold 0 under
            // versionOneTag; a missing key also reads as 0. The home page is always added, and
            // setShowCounts(1) under label versionTwoTag limits how often the guide appears.
            if (getActivity() != null && getActivity().getSharedPreferences("NewbieGuide", 0).getInt(AppConstants.versionOneTag, 0) == 0) {
                manager.addGuidePage(builderPerson);
            }
            manager.addGuidePage(builderHome);
            manager.setShowCounts(1).setOnGuideChangedListener(new HomeGuideListener(this)).show();
        });

        binding.noticeFlipper.setInAnimation(getActivity(), R.anim.system_notices_in);
        binding.noticeFlipper.setOutAnimation(getActivity(), R.anim.system_notices_out);
        // Each notice stays on screen for 4000 ms before the next one flips in.
        binding.noticeFlipper.setFlipInterval(4000);
        binding.noticeBar.setOnClickListener(v -> {
            int childIdx = binding.noticeFlipper.getDisplayedChild();
            // The bounds check covers an empty list. The displayed child is then 0, and 0 < 0
            // fails, so nothing opens.
            if (childIdx < notices.size() && childIdx >= 0) {
                NoticeResModel.Vo vo = notices.get(childIdx);
                if (vo != null) {
                    Analytics.logEventWithContext(getContext(), "click_event_msg_notify_headline");
                    RouteBuilder softRouter = Router.route("/browser/BrowserActivity");
                    softRouter.put("showBottom", false);
                    // The detail page URL is built from the notice id and opened in the browser
                    // screen without a bottom bar.
                    softRouter.put("url", ApiUrls.getMessageDetailUrl(String.valueOf(vo.id)));
                    softRouter.put("title", "详情");
                    softRouter.navigate();
                }
            }
        });

        binding.scan.setOnClickListener(listener -> {
            Analytics.logEventWithLabel(getContext(), "type_event_search",  "扫码");
            Router.route("/scan/ScanSearchActivity").navigate();
        });

        subscription = new CompositeDisposable();
        // BooleanHolder events show or hide the red dot on the invalid-sign entry. They are
        // delivered on the main thread, and the Disposable is captured in onSubscribe so that
        // disposing subscription stops them.
        EventBus.getInstance().observe(BooleanHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BooleanHolder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription.add(d);
                    }

                    @Override
                    public void onNext(BooleanHolder ob) {
                        if (ob.flag) {
                            binding.invalidSignDot.setVisibility(View.VISIBLE);
                        } else {
                            binding.invalidSignDot.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // throttleFirst lets only the first tap in each one-second window act.
        RxView.clicks(binding.invalidSign)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Analytics.logEventWithContext(getContext(), "click_event_invalid_sign");
                    // Opening the records clears the dot until another true event arrives.
                    binding.invalidSignDot.setVisibility(View.GONE);
                    Router.route("/invalid/InvalidSignRecordActivity").navigate();
                });
    }

    @Override
    public void resetOperateCounts() {
        // The first four counts go through HTML font markup and the last four are plain text,
        // matching how showTodayOperate writes them.
        binding.tvRetentCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", 0)));
        binding.tvSmsCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", 0)));
        binding.tvStoreCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", 0)));
        binding.tvPickupCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", 0)));
        binding.tvProblemCount.setText(String.valueOf(0));
        binding.tvFailMsgCount.setText(String.valueOf(0));
        binding.tvInvalidCount.setText(String.valueOf(0));
        binding.tvWithholdingCount.setText(String.valueOf(0));
    }

    /**
     * Reads the saved grid order from SpConfig JSON. If nothing is saved or the list is empty, it
     * uses every PageItemEnum value in declaration order.
     */
    public List<PageItemEnum> getPageItems(){
        String json = SpConfig.getInstance().getHomeItemList();
        List<PageItemEnum> result = JsonUtil.fromJsonList(json, PageItemEnum.class);
        if (result == null || result.size() == 0) {
            result = Arrays.asList(PageItemEnum.values());
        }

        // 补充保存的列表中缺少的项
        if (result.size() < PageItemEnum.values().length) {
            // Missing values are inserted at index 0 in enum order, so later ones end up first. If
            // A (index 3) and B (index 5) are missing, the list becomes [B, A, ...saved].
            for (int i = 0; i < PageItemEnum.values().length; i++) {
                if (!result.contains(PageItemEnum.values()[i])) {
                    result.add(0, PageItemEnum.values()[i]);
                    // Each insertion is saved, so the filled-in order persists.
                    String newList = JsonUtil.toJson(result);
                    SpConfig.getInstance().setHomeItemList(newList);
                }
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChangeNotifier.getInstance().removeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the flipper animation and disposes the EventBus subscription, whose callback
        // writes to binding, once the view is gone.
        binding.noticeFlipper.stopFlipping();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onDetach() {
        // Presenter teardown happens on detach. The subscription is disposed again only if it is
        // still live, then nulled.
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }

        super.onDetach();
    }

    @Override
    public void onGetUnreadCount(NoticeUnreadCountResModel resModel) {
        // A null result leaves the badge as it was.
        if (resModel != null) {
            if (unreadBadge == null) {
                unreadBadge = new QBadgeView(getActivity());
                unreadBadge.bindTarget(binding.messageNotice);
            }
            // If either count is positive, the badge gets empty text rather than a number;
            // otherwise it is set to number 0.
            if (resModel.systemCount > 0 || resModel.notificationCount > 0) {
                unreadBadge.setBadgeText("");
            } else {
                unreadBadge.setBadgeNumber(0);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, focus goes to the scroll content's first child and
        // both data sets refresh, each still subject to its throttle.
        if (!hidden) {
            Logger.info("首页", "not hidden");
            binding.contentScroll.getChildAt(0).setFocusableInTouchMode(true);
            binding.contentScroll.getChildAt(0).requestFocus();
            refreshTodayData();
            refreshNotices();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only while visible. A hidden fragment refreshes in onHiddenChanged when it is
        // shown.
        if (!isHidden()) {
            refreshNotices();
            refreshTodayData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The app bar listener is set first, then the views are wired, and only then does the
        // fragment register with ChangeNotifier.
        setupAppBarListener();
        initView();
        ChangeNotifier.getInstance().addListener(this);
    }

    @Override
    public void onSwitchTabChanged(Boolean aBoolean) {
        // Null counts as false. True broadcasts 0 to every ChangeNotifier listener.
        if (aBoolean != null && aBoolean) {
            ChangeNotifier.getInstance().notifyListeners(0);
        }
    }

    @Override
    public void onChanged() {
    }

    @Override
    public void showTodayOperate(TodayOperateResModel data) {
        // Null data keeps the counts already shown.
        if (data == null) {
            return;
        }
        binding.tvRetentCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", data.retentCount)));
        binding.tvSmsCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", data.smsCount)));
        binding.tvStoreCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", data.storeCount)));
        binding.tvPickupCount.setText(TextUtil.fromHtmlCompat(String.format("<font>%s</font>", data.pickupCount)));
        binding.tvProblemCount.setText(String.valueOf(data.problemCount));
        binding.tvFailMsgCount.setText(String.valueOf(data.failMsgCount));
        binding.tvInvalidCount.setText(String.valueOf(data.invalidCount));
        binding.tvWithholdingCount.setText(String.valueOf(data.withholdingCount));
    }

    @Override
    public void showNotices(NoticeResModel resModel) {
        if (resModel == null || resModel.rows == null) {
            return;
        }
        List<NoticeResModel.Vo> newList;
        // Keeps at most three rows, so five rows become the first three.
        if (resModel.rows.size() > 3) {
            newList = resModel.rows.subList(0, 3);
        } else {
            newList = resModel.rows;
        }
        // Unchanged data leaves the flipper alone, so it is not rebuilt and restarted from its
        // first child.
        if (ListUtils.isSameList(notices, newList)) return;

        // The list is replaced before the views are rebuilt so that child indexes match notices
        // for the click handler.
        notices = newList;
        binding.noticeFlipper.removeAllViews();
        binding.noticeFlipper.stopFlipping();
        for (NoticeResModel.Vo vo : newList) {
            View view = LayoutInflater.from(HomeFragment.this.getActivity()).inflate(R.layout.item_system_notices, null);
            TextView tvSystemNoticesTitle = view.findViewById(R.id.tv_system_notices_title);
            tvSystemNoticesTitle.setText(vo.title);
            TextView tvSystemNoticesTime = view.findViewById(R.id.tv_system_notices_time);
            // publishTime is read as a DateTime and shown as two-digit month and day.
            tvSystemNoticesTime.setText(new DateTime(vo.publishTime).toString("MM/dd"));
            binding.noticeFlipper.addView(view);
        }
        binding.noticeFlipper.startFlipping();
    }

    @Override
    public Context getViewContext() {
        // May be null once the fragment is detached.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home;
    }
}
