/*
 * Lists sent SMS and voice records in pages, filtered by a drop-down view whose public fields hold
 * the criteria. loadData copies those fields and pageNumber into a request for SmsRecordPresenter.
 * The presenter calls back setSentRecordList or setSentRecordListError. pageNumber is the shared
 * cursor: load-more raises it, confirming the filter resets it to 1, and a failed later page
 * lowers it again. When the launching intent carries both a time and a channel type, the filter is
 * preset from them and its toggle icon is hidden.
 */
package com.ixvoro.android.nearby.ui.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.databinding.SentRecordFilterLayoutBinding;
import com.ixvoro.android.nearby.databinding.SentRecordItemLayoutBinding;
import com.ixvoro.android.nearby.databinding.SmsSentRecordBinding;
import com.ixvoro.android.nearby.model.request.SmsRecordListReqModel;
import com.ixvoro.android.nearby.model.response.MessageNoticeResModel;
import com.ixvoro.android.nearby.model.response.SmsRecordListResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.adapter.SmsRecordAdapter;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.DropDownFilterRecordView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class SmsSentRecordActivity extends AppCompatActivity implements BaseView, SmsRecordViewContract {

    private SmsSentRecordBinding binding;
    private SmsRecordPresenter presenter;
    private DropDownFilterRecordView filterView;
    /**
     * One-based page index sent with each request; page 1 replaces the list and later pages append
     * to it.
     */
    private int pageNumber = 1;

    /**
     * The footer is enabled so the list can show a load-more row at the bottom.
     */
    private BindingAdapter<SentRecordItemLayoutBinding, MessageNoticeResModel> adapter = new SmsRecordAdapter(this).setFooterEnabled(true);

    @Override
    public String getActivityTitle() {
        return "发送记录";
    }

    @Override
    public Destroyable getPresenter() {
        return this.presenter;
    }

    @Override
    public void initBinding(ViewDataBinding bindingHolder) {
        this.binding = (SmsSentRecordBinding) bindingHolder;
    }

    @Override
    public void initPresenter() {
        this.presenter = new SmsRecordPresenter(this);
    }

    @Override
    public void initView() {
        // The filter's title text acts as its confirm action. It restarts from page 1 with the
        // filter's current fields, clears the icon's selected state and closes the popup.
        filterView = new DropDownFilterRecordView(this) {
            @Override
            protected void onLayoutBound(SentRecordFilterLayoutBinding binding) {
                super.onLayoutBound(binding);
                binding.titleText.setOnClickListener(view -> {
                    SmsSentRecordActivity.this.pageNumber = 1;
                    SmsSentRecordActivity.this.loadData();
                    SmsSentRecordActivity.this.binding.leftIcon.setSelected(false);
                    dismiss();
                });
            }
        };

        binding.rightIcon.setOnClickListener(view ->
                Router.build("/sms/SmsSentRecordSearchActivity").navigation());

        // The icon's selected state mirrors whether the filter popup is open, and the back handler
        // keeps it in step too.
        binding.leftIcon.setOnClickListener(view -> {
            if (filterView.isShowing()) {
                filterView.dismiss();
                binding.leftIcon.setSelected(false);
            } else {
                binding.leftIcon.setSelected(true);
                filterView.showAtAnchor(binding.toolbar, 0, 0);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The page is incremented before the request, and setSentRecordListError undoes this if
        // the load fails.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadData();
        });
        String time = getIntent().getStringExtra("time");
        String messageChannelType = getIntent().getStringExtra("messageChannelType");
        // Defaults to 3 when the extra is absent.
        int notifyStatus = getIntent().getIntExtra("notifyStatus", 3);
        // Both the time and the channel type must be non-empty to preset the filter; otherwise the
        // first load uses the filter's defaults.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(messageChannelType)) {
            loadDataWithArguments(time, messageChannelType, notifyStatus);
            // Hiding the icon takes away the way to open the filter, so the preset criteria stay
            // in force.
            binding.leftIcon.setVisibility(View.GONE);
        } else {
            loadData();
        }
    }

    /**
     * Every request is rebuilt from the filter's current fields, so changes made in the popup
     * apply only once loadData runs.
     */
    public void loadData() {
        SmsRecordListReqModel req = new SmsRecordListReqModel();
        req.sendDateFrom = filterView.startDate;
        req.sendDateTo = filterView.endDate;
        req.expressCompanyCode = filterView.selectedCompanyCode;
        req.messageType = filterView.billType;
        req.messageChannelType = filterView.channelType;
        req.smsStatus = filterView.statusType;
        req.pageNumber = pageNumber;
        req.objectsPerPage = 10;

        presenter.loadSentRecords(req);
    }

    public void loadDataWithArguments(String time, String messageChannelType, int status) {
        // The one time value is used as both start and end, limiting the range to that single
        // value.
        filterView.startDate = time;
        filterView.endDate = time;
        filterView.channelType = messageChannelType;
        filterView.statusType = status;
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter first, and only leaves the screen when no filter is showing.
        if (filterView != null && filterView.isShowing()) {
            filterView.dismiss();
            binding.leftIcon.setSelected(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void openPage(Activity a, String url) {
        ActivityHelper.openPage(this, a, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sms_sent_record;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setSentRecordList(SmsRecordListResModel data) {
        if (data == null) return;
        binding.tipText.setVisibility(View.VISIBLE);
        // The total count is shown with HTML colouring, so the number is highlighted within the
        // sentence.
        binding.tipText.setText(TextUtil.fromHtmlCompat("共 <font color='#5090ED'>" + data.total + " </font>条符合条件的筛选记录"));
        // records is compared with the current page. For example, records 3 on page 2 keeps more
        // loading possible, while on page 3 it stops.
        if (data.records > pageNumber) {
            // 有更多页数据
            if (pageNumber == 1) {
                adapter.replaceItems(true, data.rows);
            } else {
                adapter.addItems(true, data.rows);
            }
        } else {
            // 没更多页数据
            if (pageNumber == 1) {
                adapter.replaceItems(false, data.rows);
            } else {
                adapter.addItems(false, data.rows);
            }
        }
    }

    /**
     * A failure on page 1 leaves both the list and the page number unchanged.
     */
    @Override
    public void setSentRecordListError() {
        // A later page that failed is asked for again by the next load-more.
        if (pageNumber > 1) {
            pageNumber--;
            adapter.addItems(true);
        }
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String path, Bitmap bmp) throws IOException {
        return ActivityHelper.saveImage(this, path, bmp);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isShow, View contentView) {
        ActivityHelper.onSoftEvent(this, isShow, contentView);
    }
}
