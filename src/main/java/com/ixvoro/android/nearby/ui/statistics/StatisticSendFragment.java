/*
 * Shows sending statistics for a date range: a header of totals plus a paged list of per-day rows.
 * The filters (dates, order, best and source type codes, title) live in fields, are edited in
 * StatisticSendFilterActivity under request code 1107, and every reload goes through
 * loadStatistics, which builds one request and hands it to both presenter calls. The presenter
 * answers through showTotalStats and showDetailedStats, and each of them stops the refresh
 * spinner. pageNumber is set back to 1 for a fresh load and incremented for load-more, and
 * lastRefreshTime lets the fragment reload itself when it is shown again after five minutes.
 */
package com.ixvoro.android.nearby.ui.statistics;

import android.content.Context;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.StatisticsSendBinding;
import com.ixvoro.android.nearby.databinding.StatisticsSendListItemBinding;
import com.ixvoro.android.nearby.helper.DateUtils;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.SendStatsReqModel;
import com.ixvoro.android.nearby.model.response.DetailedStatsItem;
import com.ixvoro.android.nearby.model.response.DetailedStatsResModel;
import com.ixvoro.android.nearby.model.response.TotalStatsResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import org.joda.time.DateTime;

public class StatisticSendFragment extends BaseFragment<StatisticsSendBinding> implements StatsView {
    /**
     * Millis of the last page-1 load; 0 means nothing has loaded yet, which keeps refreshIfStale
     * from firing.
     */
    private long lastRefreshTime = 0L;

    private void refreshIfStale() {
        // Reloads page 1 only if a load has happened and at least 300,000 ms (5 × 60 × 1000) have
        // passed since it; shown again 4 minutes after the last load, nothing happens.
        if (lastRefreshTime != 0L
                && DateTime.now().getMillis() - lastRefreshTime >= 5L * 60 * 1000) {
            pageNumber = 1;
            loadStatistics(startDate, endDate, orderTypeCode);
        }
    }

    private StatsPresenterImpl presenter;

    /**
     * One-based page of the detailed list; load-more increments it, and refresh, filter results
     * and stale reloads set it back to 1.
     */
    private int pageNumber;
    private int keyTimeSelection;
    /**
     * Both ends default to today's date string, so the first load covers a single day.
     */
    private String startDate = DateTime.now().toString("YYYY-MM-dd");
    private String endDate = startDate;
    private String orderTypeCode;
    private int orderTypePosition = 0;
    private int bestTypePosition = 0;
    private int sourceTypePosition;
    private String bestTypeCode;
    private String sourceTypeCode;
    private String title = "今天";
    /**
     * Rows are DetailedStatsItem values; clicks do nothing, and onRetry reloads with the current
     * filters.
     */
    private final BindingAdapter<StatisticsSendListItemBinding, DetailedStatsItem> adapter = new BindingAdapter<StatisticsSendListItemBinding, DetailedStatsItem>(R.layout.statistics_send_list_item) {
        @Override
        public void onItemClick(StatisticsSendListItemBinding binding, int itemPosition) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(StatisticsSendListItemBinding binding, int itemPosition) {
            DetailedStatsItem item = getItem(itemPosition);
            if (item == null) {
                return;
            }
            // mailDate is split on "-" and its second and third parts are joined with "/", so a
            // "YYYY-MM-DD" value shows as "MM/DD"; an empty date leaves the previous text in the
            // recycled view.
            if (!TextUtils.isEmpty(item.mailDate)) {
                String[] s = item.mailDate.split("-");
                binding.dateText.setText(s[1].concat("/").concat(s[2]));
            }
            binding.totalCountText.setText(String.valueOf(item.allCount));
            binding.printCountText.setText(String.valueOf(item.printCount));
            binding.unprintCountText.setText(String.valueOf(item.unprintCount));
            binding.rejectCountText.setText(String.valueOf(item.rejectCount));
        }

        @Override
        public void onRetry() {
            // Clears the error row before reloading the same page with the current filters.
            adapter.setShowError(false);
            loadStatistics(startDate, endDate, orderTypeCode);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for 1107, the code the filter click starts with, is read; every
        // filter field is replaced from the extras and the list restarts at page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1107) {
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            orderTypeCode = data.getStringExtra("order_type_code");
            orderTypePosition = data.getIntExtra("order_type_position", 0);
            bestTypePosition = data.getIntExtra("best_type_position", 0);
            bestTypeCode = data.getStringExtra("best_type_code");
            sourceTypePosition = data.getIntExtra("source_type_position", 0);
            sourceTypeCode = data.getStringExtra("source_type_code");
            keyTimeSelection = data.getIntExtra("key_time_selection", 0);
            title = data.getStringExtra("title");
            pageNumber = 1;
            loadStatistics(startDate, endDate, orderTypeCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshIfStale();
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statistics_send;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new StatsPresenterImpl(this);

        binding.filterView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), StatisticSendFilterActivity.class);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            // The order type position extra is left out when it is -1.
            if (orderTypePosition != -1) {
                intent.putExtra("order_type_position", orderTypePosition);
            }
            intent.putExtra("key_time_selection", keyTimeSelection);
            intent.putExtra("best_type_position", bestTypePosition);
            intent.putExtra("source_type_position", sourceTypePosition);
            startActivityForResult(intent, 1107);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(getActivity(), 1.0F)));
        // Load-more asks for the next page with the same filters; showDetailedStats appends that
        // result because pageNumber is then above 1.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadStatistics(startDate, endDate, orderTypeCode);
        });
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setColorScheme(R.color.colorAccent);
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNumber = 1;
            loadStatistics(startDate, endDate, orderTypeCode);
        });

        // Initial page-1 load, made once the presenter, listeners and adapter are in place.
        pageNumber = 1;
        loadStatistics(startDate, endDate, orderTypeCode);
    }

    private void loadStatistics(String start, String end, String orderTypeCode) {
        // A null date, as after a filter result without "start" or "end", skips the load entirely.
        if (start == null || end == null) {
            return;
        }
        binding.titleText.setText(title);
        SendStatsReqModel request = new SendStatsReqModel();
        request.objectsPerPage = 10;
        request.pageNumber = pageNumber;
        request.mailOrderTimeBegin = DateUtils.toMillis(start);
        // Adds 86,400,000 ms (one day) to the end value, so when start equals end the range spans
        // a full day from start.
        request.mailOrderTimeEnd = DateUtils.toMillis(end) + 24 * 60 * 60 * 1000L;
        request.mailOrderType = orderTypeCode;
        request.mailBestType = bestTypeCode;
        request.mailOrdersource = sourceTypeCode;

        // Only a page-1 load restarts the staleness clock; load-more pages leave it untouched.
        if (pageNumber == 1) {
            lastRefreshTime = DateTime.now().getMillis();
        }
        binding.refreshLayout.setRefreshing(true);
        // Both presenter calls share one request object, so the totals and the detail page use
        // identical filters.
        presenter.loadTotalStats(request);
        presenter.loadDetailedStats(request);
    }

    @Override
    public void showTotalStats(TotalStatsResModel response) {
        // The spinner is stopped before the null check, so a null response still ends refreshing.
        binding.refreshLayout.setRefreshing(false);
        if (response == null) {
            return;
        }
        binding.totalCountText.setText(String.valueOf(response.allCount));
        binding.printCountText.setText(String.valueOf(response.printCount));
        binding.unprintCountText.setText(String.valueOf(response.unprintCount));
        binding.rejectCountText.setText(String.valueOf(response.rejectCount));
    }

    @Override
    public void showDetailedStats(DetailedStatsResModel response) {
        binding.refreshLayout.setRefreshing(false);
        if (response == null) {
            return;
        }
        adapter.setShowLoading(false);
        // The first argument to replaceItems/addItems is false once pageNumber is at least
        // response.records and true otherwise; page 1 replaces the list and scrolls to the top,
        // later pages append.
        if (pageNumber >= response.records) {
            if (pageNumber == 1) {
                adapter.replaceItems(false, response.rows);
                binding.recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addItems(false, response.rows);
            }
        } else {
            if (pageNumber == 1) {
                adapter.replaceItems(true, response.rows);
                binding.recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addItems(true, response.rows);
            }
        }
    }
}
