/*
 * Shows package statistics for a date range: totals at the top and a per-day list below, loaded
 * through BetweenDatePresenterImpl. The filter state lives in fields. This covers dates, express
 * company, courier, delegation ids and display names. The filter button sends this state to a
 * filter activity, and onActivityResult replaces it from the result. Every load path calls
 * loadStatistics with the current fields: first view, pull to refresh, retry, filter result, and
 * showing the fragment after the data has aged. loadStatistics starts the spinner and asks the
 * presenter, which answers through showBetweenDate to stop the spinner, fill the views and record
 * the load time.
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
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.StatisticListItemBinding;
import com.ixvoro.android.nearby.databinding.StatisticsNewBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.BetweenDateReqModel;
import com.ixvoro.android.nearby.model.response.BetweenDateResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements BetweenDateView so the presenter created in onViewCreated can call back into
 * showBetweenDate and getViewContext.
 */
public class StatisticNewFragment extends BaseFragment<StatisticsNewBinding> implements BetweenDateView {

    /**
     * Created in onViewCreated; every call to loadStatistics relies on it being set by then.
     */
    private BetweenDatePresenterImpl presenter;
    /**
     * Created lazily and reused between responses: showBetweenDate clears and refills it, then
     * hands it to the adapter.
     */
    private List<BetweenDateResModel.Data> businessCountList;
    /**
     * Null until a filter result sets it; sent with each request and passed on when a list row is
     * opened.
     */
    private String expressCompanyCode;
    private String courierCode;
    /**
     * Set only from the filter result and forwarded as is to the filter screen and to the request;
     * may be null.
     */
    public ArrayList<Long> delegationIds;
    // 上次成功加载的时间(单位: 毫秒), 0 表示尚未加载
    private long lastLoadTime = 0L;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only a successful result for request code 1107, the same number the filter
        // button starts its activity with; anything else goes to the superclass. Every filter
        // field is overwritten from the returned extras. A missing int extra becomes 0. A missing
        // string extra becomes null, so a missing start or end makes the reload below do nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == StatisticSendFilterActivity.RequestCode) {
            startDate = data.getStringExtra(StatisticSendFilterActivity.KEY_START);
            endDate = data.getStringExtra(StatisticSendFilterActivity.KEY_END);
            expressCompanyCode = data.getStringExtra("expressCompanyCode");
            selectedPosition = data.getIntExtra("selectedPosition", 0);
            selectedCourierPosition = data.getIntExtra("selectedCourierPosition", 0);
            courierCode = data.getStringExtra("selectedCourierId");
            courierName = data.getStringExtra("key_selected_courier_name");
            timeSelection = data.getIntExtra("key_time_selection", 0);
            expressCompanyName = data.getStringExtra("expressCompanyName");
            title = data.getStringExtra("title");
            // getSerializableExtra returns a Serializable, so the value is cast to the list type
            // used across this class; it is null when the extra is absent.
            delegationIds = (ArrayList<Long>) data.getSerializableExtra("delegation_ids");
            delegationNames = data.getStringExtra("delegation_names");
            loadStatistics(startDate, endDate, expressCompanyCode, delegationIds);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 刷新间隔阈值(单位: 毫秒)
     * 如果距上次成功加载已过这个时间(或者更长), 那就重新加载
     */
    private static final long           REFRESH_THRESHOLD   = 5 * 60 * 1000L;
    /**
     * 数据过期时重新加载
     */
    private void refreshIfStale() {
        // Zero means no response has succeeded yet, so there is nothing stale to refresh; the
        // first load comes from onViewCreated instead.
        if (lastLoadTime == 0) return;
        final DateTime now = DateTime.now();
        final long passed = now.getMillis() - lastLoadTime;
        // Example: loaded at 1,000,000 ms and shown again at 1,300,000 ms gives passed = 300,000,
        // equal to 5 × 60 × 1000, so it reloads; at 1,299,999 ms it does not.
        if (passed >= REFRESH_THRESHOLD) {
            loadStatistics(startDate, endDate, expressCompanyCode, delegationIds);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fired when a fragment transaction hides or shows this fragment; only the shown case
        // checks whether the data has aged.
        if (!hidden) {
            // 显示时
            refreshIfStale();
        }
    }

    @Override
    public Context getViewContext() {
        // getActivity returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statistics_new;
    }

    /**
     * Field initialisers run in order, so endDate copies the already formatted startDate and both
     * start as the current day; the other defaults match the unfiltered 全部 / 今天 state.
     */
    private String startDate = DateTime.now().toString("YYYY-MM-dd");
    private String endDate = startDate;
    private String expressCompanyName = "全部";
    private int selectedPosition = 0;
    private int timeSelection = 0;
    private int selectedCourierPosition = 0;
    private String courierName = "全部";
    private String title = "今天";
    public String delegationNames = "全部";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new BetweenDatePresenterImpl(this);

        // Hands over the current state so the filter screen can show it; delegation extras are
        // added only when the site has a delegation address.
        binding.btnFilter.setOnClickListener(v -> {
            final Intent intent = new Intent(getContext(), StatisticFilterActivity.class);
            intent.putExtra("start", startDate);
            intent.putExtra("end", endDate);
            if (selectedPosition != -1) {
                intent.putExtra("selectedPosition", selectedPosition);
            }
            intent.putExtra("key_time_selection", timeSelection);
            intent.putExtra("selectedCourierPosition", selectedCourierPosition);
            if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
                intent.putExtra("delegation_ids", delegationIds);
                intent.putExtra("delegation_names", delegationNames);
            }
            startActivityForResult(intent, 1107);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(getActivity(), 3.0F)));
        // adapter is an instance field initialised at construction, so it already exists here.
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setColorScheme(R.color.colorAccent);
        // The lambda reads the fields on each pull, so it always reloads with the filters current
        // at that moment.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> loadStatistics(startDate, endDate, expressCompanyCode, delegationIds));

        loadStatistics(startDate, endDate, expressCompanyCode, delegationIds);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showBetweenDate(BetweenDateResModel betweenDateResModel) {
        // Stopped first so the spinner ends on both a real and a null response.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (betweenDateResModel != null) {
            binding.tvInstorageSum.setText(betweenDateResModel.instorageSum + "");
            binding.tvPickUpSum.setText(betweenDateResModel.pickUpSum + "");
            binding.tvRetentionSum.setText(betweenDateResModel.retentionSum + "");
            binding.tvRejectSum.setText(betweenDateResModel.rejectSum + "");

            if (businessCountList == null) {
                businessCountList = new ArrayList<>();
            }
            businessCountList.clear();
            final List<BetweenDateResModel.Data> businessCount = betweenDateResModel.businessCount;
            if (businessCount != null) {
                // Collections.copy needs a destination at least as long as the source, so the list
                // is padded with as many nulls as the response has entries and copy overwrites
                // them. Example: three entries give three nulls, then the three items, and reverse
                // puts the last item first.
                Collections.addAll(businessCountList, new BetweenDateResModel.Data[businessCount.size()]);
                Collections.copy(businessCountList, betweenDateResModel.businessCount);
                Collections.reverse(businessCountList);
            }
            adapter.replaceItems(false, businessCountList);
            // Only a non-null response counts as a successful load for refreshIfStale.
            lastLoadTime = DateTime.now().getMillis();
        } else {
            // A null response empties the list but keeps the last totals and the old lastLoadTime.
            adapter.replaceItems(false, null);
        }
    }

    private void loadStatistics(String start, String end, String expressCompanyCode, ArrayList<Long> delegationIds) {
        // Returns without touching the views or the spinner when either date is null.
        if (start == null || end == null) return;
        binding.tvDateTitle.setText(title);
        // The filter bar is hidden only when neither company nor courier is filtered; INVISIBLE
        // keeps its space. With only a courier chosen, it shows the courier and the default logo.
        // With a company chosen, it shows the courier name if set, else the company name, and the
        // logo looked up from the company code.
        if (TextUtils.equals(expressCompanyName, "全部") && TextUtils.equals(courierName, "全部")) {
            binding.llFilterInfo.setVisibility(View.INVISIBLE);
        } else {
            binding.llFilterInfo.setVisibility(View.VISIBLE);
            if (TextUtils.equals("全部", expressCompanyName)) {
                binding.tvFilterName.setText(courierName);
                binding.ivCompanyLogo.setImageResource(R.drawable.big_icon_nearby_logo);
            } else {
                if (TextUtils.equals("全部", courierName)) {
                    binding.tvFilterName.setText(expressCompanyName);
                } else {
                    binding.tvFilterName.setText(courierName);
                }
                binding.ivCompanyLogo.setImageResource(AppConstants.getCourierIconRes(expressCompanyCode));
            }
        }
        final BetweenDateReqModel betweenDateReqModel = new BetweenDateReqModel();
        betweenDateReqModel.inTimeBegin = start;
        betweenDateReqModel.inTimeEnd = end;
        betweenDateReqModel.expressCompanyCode = expressCompanyCode;
        // courierCode comes from the field rather than a parameter, unlike the other filter
        // values.
        betweenDateReqModel.courierCode = courierCode;

        // id 为 -1 表示包含本站点
        if (delegationIds != null) {
            // containOwn is assigned true when any id equals -1 and is not assigned here
            // otherwise; the id list itself is sent unchanged, -1 included.
            for (Long delegationId : delegationIds) {
                if (delegationId == -1L) {
                    betweenDateReqModel.containOwn = true;
                }
            }
        }

        betweenDateReqModel.delegationIds = delegationIds;

        // Turned off again in showBetweenDate when the presenter answers.
        binding.swipeRefreshLayout.setRefreshing(true);

        presenter.loadBetweenDate(betweenDateReqModel);
    }

    /**
     * Built when the fragment is constructed and attached to the list in onViewCreated.
     */
    private BindingAdapter<StatisticListItemBinding, BetweenDateResModel.Data> adapter =
            new BindingAdapter<StatisticListItemBinding, BetweenDateResModel.Data>(R.layout.statistic_list_item) {
                @Override
                public void onRetry() {
                    // Clears the error state before reloading with the current filters.
                    this.setShowError(false);
                    loadStatistics(startDate, endDate, expressCompanyCode, delegationIds);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void bindItem(StatisticListItemBinding binding, int position) {
                    final BetweenDateResModel.Data item = this.getItem(position);
                    if (item == null) return;
                    // collectTime is shown as a two-digit month and day.
                    binding.tvDate.setText(new DateTime(item.collectTime).toString("MM/dd"));
                    binding.tvPickupCount.setText("已取件数：" + item.pickupCount);
                    binding.tvRejectCount.setText("异常出库件数：" + item.rejectCount);
                    binding.tvWaitPickupCount.setText("待取件数：" + item.waitPickupCount);
                    binding.tvRetentCount.setText("滞留件数：" + item.retentCount);
                    binding.tvStoreCount.setText(String.valueOf(item.storeCount));
                }

                @Override
                public void onItemClick(StatisticListItemBinding binding, int position) {
                    final BetweenDateResModel.Data item = this.getItem(position);
                    if (item == null) return;

                    // Opens per-courier statistics for the tapped day, passing its collectTime and
                    // the current company and courier codes.
                    final RouteBuilder builder = Router.build("/statistic/StatisticsCourierActivity");
                    builder.putExtra("date", item.collectTime);
                    builder.putExtra("expressCode", expressCompanyCode);
                    builder.putExtra("courierCode", courierCode);
                    builder.navigation();
                }
            };
}
