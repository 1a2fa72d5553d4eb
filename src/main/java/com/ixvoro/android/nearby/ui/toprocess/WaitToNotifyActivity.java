/*
 * Shows a paged list of pending manual notices filtered by an in-storage time range, and lets the
 * user send notices for one bill or for all selected bills. loadData builds a request from
 * pageNumber, startTime and endTime and hands it to the presenter, which answers through
 * onManualNoticeList, onSendResult and onGetTip. Pull-to-refresh, confirming the date filter, a
 * successful send and every onResume all reset to page 1. Load-more advances the page, and a
 * failed load rolls it back. Selection lives in each item's isSelected field, which is shared by
 * the row checkboxes, the select-all checkbox and the bulk-send action on the title view.
 */
package com.ixvoro.android.nearby.ui.toprocess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityWaitToNotifyBinding;
import com.ixvoro.android.nearby.databinding.ItemWaitNotifyBinding;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.ManualNoticeSearchDtoReqModel;
import com.ixvoro.android.nearby.model.request.ManualNoticeSendDtoReqModel;
import com.ixvoro.android.nearby.model.response.ManualNoticeSearchDtoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.WaitSendDateRangePopup;
import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding2.view.RxView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * 待发送列表
 */
public class WaitToNotifyActivity extends AppCompatActivity
        implements BaseView<ActivityWaitToNotifyBinding>, WaitToNotifyView {

    private WaitToNotifyPresenterImpl presenter;
    private ActivityWaitToNotifyBinding binding;
    /**
     * One-based page index sent with each list request. It is reset to 1 on every refresh path and
     * stepped back after a failed load-more.
     */
    private int pageNumber = 1;
    /**
     * Row adapter with a footer enabled. Each row can send its own bill, toggle its selection or
     * open the goods detail screen.
     */
    private BindingAdapter<ItemWaitNotifyBinding, ManualNoticeSearchDtoResModel.Vo> adapter = new BindingAdapter<ItemWaitNotifyBinding, ManualNoticeSearchDtoResModel.Vo>(R.layout.item_wait_notify) {

        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(ItemWaitNotifyBinding binding, int position) {
            final ManualNoticeSearchDtoResModel.Vo item = getItem(position);
            // The previous listener is cleared before setChecked. Otherwise a recycled row's old
            // listener would write this row's checked state into the item it was last bound to.
            binding.checkBox.setOnCheckedChangeListener(null);
            // A null item leaves the row unbound, but its checkbox listener has already been
            // removed, so it cannot change any item.
            if (item == null) {
                return;
            }
            binding.billCodeView.setText(item.billCode);
            binding.checkBox.setChecked(item.isSelected);
            // Sends only this row's bill. A billId of 0 is treated as missing, so the list stays
            // empty and sendBills returns without a request.
            binding.sendView.setOnClickListener(v -> {
                List<Long> notifyIds = new ArrayList<>();
                if (item.billId != 0) {
                    notifyIds.add(item.billId);
                }
                sendBills(notifyIds);
            });
            // The listener is attached only after setChecked, so restoring the state above does
            // not fire it.
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.isSelected = isChecked);
            binding.imageView.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
            binding.statusView.setText(item.statusName);
            binding.hiddenView.setVisibility(View.GONE);
            binding.receiverNameView.setText("收件人：" + (item.receiverName == null ? "" : item.receiverName));
            binding.receiverPhoneView.setText(item.receiverPhone == null ? "" : item.receiverPhone);
            binding.messageCountView.setText("预扣通知数目：" + item.messageCount);
            // An instorageTime of 0 shows an empty time. Any other value is formatted as epoch
            // milliseconds with Joda's DateTime.
            binding.instorageTimeView.setText("入库时间：" + (item.instorageTime == 0 ? "" : new DateTime(item.instorageTime).toString("YYYY-MM-dd HH:mm:ss")));
        }

        @Override
        public void onItemClick(ItemWaitNotifyBinding holder, int position) {
            super.onItemClick(holder, position);
            final ManualNoticeSearchDtoResModel.Vo item = getItem(position);
            if (item != null) {
                // Opens the goods detail route, keyed by the bill code and the courier company
                // code.
                RouteBuilder builder = Router.build("/manage/GoodsDetailActivity");
                builder.withString("billCode", item.billCode);
                builder.withString("expressCode", item.expressCompanyCode);
                builder.navigate();
            }
        }

    }.setFooterEnabled(true);
    /**
     * Date-range popup. startTime and endTime hold the committed range and change only when the
     * popup's confirm passes validation.
     */
    private WaitSendDateRangePopup timePopup;
    private long startTime;
    private long endTime;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every icon reset checks it first.
     */
    private MenuItem filterMenuItem;


    /**
     * 发送消息
     */
    private void sendBills(List<Long> billIds) {
        // A null or empty list sends nothing.
        if (billIds == null || billIds.size() == 0) {
            return;
        }
        ManualNoticeSendDtoReqModel model = new ManualNoticeSendDtoReqModel();
        model.billIds = billIds;
        presenter.sendManualNotice(model);
    }

    private void loadData() {
        ManualNoticeSearchDtoReqModel model = new ManualNoticeSearchDtoReqModel();
        // Time bounds are sent as decimal strings of the stored longs. The page size is fixed at
        // 10.
        model.instorageTimeStart = startTime + "";
        model.instorageTimeEnd = endTime + "";
        model.objectsPerPage = 10;
        model.pageNumber = pageNumber;
        presenter.loadManualNoticeList(model);
    }

    @Override
    public String getActivityTitle() {
        return "待发送列表（预扣）";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_to_notify;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new WaitToNotifyPresenterImpl(this);
    }

    @Override
    public void initBinding(ActivityWaitToNotifyBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initView() {
        // The help image opens a bundled asset page in the in-app browser with its bottom bar
        // hidden.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder builder = Router.build("/browser/BrowserActivity");
                builder.withString("url", "file:///android_asset/tally_help_desc.html");
                builder.withString("title", "理货功能说明");
                builder.withBoolean("showBottom", false);
                builder.navigate();
            }
        });
        binding.subtitleView.setOnClickListener(view -> {
            Router.build("/inbound/tally/TallySettingActivity").navigate();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOnLoadMoreLister(new BestRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before loading. If the load fails, onManualNoticeList steps
                // it back so the next load-more retries the same page.
                pageNumber++;
                loadData();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 3)));
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.ptrFrame.setHeaderView(header);
        binding.ptrFrame.addPtrUIHandler(header);
        binding.ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh always restarts from the first page.
                pageNumber = 1;
                loadData();
            }
        });
        // The popup subclass wires its confirm button during init, so the committed range and the
        // reload happen only on confirm, not as the user changes the dates.
        timePopup = new WaitSendDateRangePopup(this) {
            @Override
            public void init(Context context) {
                super.init(context);
                binding.confirmView.setOnClickListener(view -> {
                    // A start later than the end is rejected and the popup stays open. Equal
                    // bounds are allowed: start 1000, end 1000 passes.
                    if (startMillis > endMillis) {
                        ToastUtil.showShort("起始时间不能大于结束时间");
                        return;
                    }
                    dismiss();
                    if (filterMenuItem != null) {
                        filterMenuItem.setIcon(R.mipmap.icon_filter);
                    }
                    // Commits the popup's range and reloads from page 1, so no rows from the old
                    // range are appended.
                    startTime = startMillis;
                    endTime = endMillis;
                    pageNumber = 1;
                    loadData();
                });
            }
        };
        // The first range comes from the popup's own defaults, so the initial load matches what
        // the popup shows.
        startTime = timePopup.startMillis;
        endTime = timePopup.endMillis;
        // Select-all updates its own label and color, then writes isChecked into every loaded
        // item. Rows pick the new state up on the redraw because bindItem reads isSelected.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.checkBox.setText("取消");
                    binding.checkBox.setTextColor(getResources().getColor(R.color.text_orange));
                } else {
                    binding.checkBox.setText("全选");
                    binding.checkBox.setTextColor(getResources().getColor(R.color.text_black));
                }
                boolean isRefresh = false;
                // With no items loaded there is nothing to mark, so no redraw is requested.
                if (adapter.getItems() != null) {
                    for (ManualNoticeSearchDtoResModel.Vo vo : adapter.getItems()) {
                        vo.isSelected = isChecked;
                    }
                    isRefresh = true;
                }
                if (isRefresh) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Tapping the title view sends every selected bill. throttleFirst keeps only the first tap
        // in each one-second window, so a double tap does not send the same bills twice.
        RxView.clicks(binding.titleView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (adapter.getItems() == null) {
                            return;
                        }
                        List<Long> sendIds = new ArrayList<>();
                        for (ManualNoticeSearchDtoResModel.Vo vo : adapter.getItems()) {
                            // Only selected items with a nonzero billId are sent. If none qualify,
                            // a toast is shown instead of a request.
                            if (vo.billId != 0 && vo.isSelected) {
                                sendIds.add(vo.billId);
                            }
                        }
                        if (sendIds.size() == 0) {
                            ToastUtil.showShort("未勾选待发送的列表");
                            return;
                        }
                        sendBills(sendIds);
                    }
                });
        // Requests the tip text stored under the config key "manualNoticeListText"; onGetTip shows
        // or hides it.
        GetRateReqModel model = new GetRateReqModel("manualNoticeListText");
        presenter.loadTip(model);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup and restores the filter icon, without applying
        // the range. Only when the popup is closed does back leave the screen.
        if (timePopup.isShowing()) {
            if (filterMenuItem != null) {
                filterMenuItem.setIcon(R.mipmap.icon_filter);
            }
            timePopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wait_to_notify_filter, menu);
        // The menu item is kept so the popup's confirm and the back handler can restore its icon.
        filterMenuItem = menu.findItem(R.id.menu_filter);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onGetTip(String data) {
        // A null or empty tip hides the tip view, and any other text shows it.
        if (TextUtils.isEmpty(data)) {
            binding.actionView.setVisibility(View.GONE);
        } else {
            binding.actionView.setVisibility(View.VISIBLE);
        }
        binding.actionView.setText(data);
    }

    @Override
    public void onManualNoticeList(ManualNoticeSearchDtoResModel data) {
        // The pull-to-refresh header is stopped on every response, including the null that signals
        // a failed load.
        binding.ptrFrame.refreshComplete();
        if (data != null) {
            // The response's records value is compared with the current page to choose the flag
            // passed to the adapter. For example, records 3 on page 2 passes true, and on page 3
            // passes false. Page 1 replaces the rows; later pages append.
            if (data.records > pageNumber) {
                if (pageNumber == 1) {
                    adapter.replaceItems(true, data.rows);
                } else {
                    adapter.addItems(true, data.rows);
                }
            } else {
                if (pageNumber == 1) {
                    adapter.replaceItems(false, data.rows);
                } else {
                    adapter.addItems(false, data.rows);
                }
            }
        } else if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item toggles the popup, which is anchored below the title view, and swaps the
        // icon to match its open or closed state.
        if (item.getItemId() == R.id.menu_filter) {
            if (!timePopup.isShowing()) {
                item.setIcon(R.mipmap.icon_filter_close);
                timePopup.showBelow(binding.getRoot().findViewById(R.id.titleView), 0, 0);
            } else {
                item.setIcon(R.mipmap.icon_filter);
                timePopup.dismiss();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume triggers pull-to-refresh, which reloads page 1, so the list is current
        // after returning from another screen.
        binding.ptrFrame.autoRefresh();
    }

    @Override
    public void onSendResult(Boolean data) {
        // Only a true result reloads page 1. A false or null result leaves the list and the
        // selections as they are.
        if (data != null && data) {
            pageNumber = 1;
            loadData();
        }
    }
}
