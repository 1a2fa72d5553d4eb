/*
 * Shows the paged list of missort print records in a pull-to-refresh list and opens the detail
 * screen for a tapped record. Three triggers request a page through MissortRecordPresenter: a post
 * once the view exists, a pull to refresh that asks for page 1, and reaching the end of the list,
 * which asks for the page after the last one shown. The requested page sits in loadingPage and is
 * copied into pageNumber when showRecords gets the answer. That page then decides whether the rows
 * replace or extend the adapter's list. On failure the presenter shows the message and calls
 * hideLoading.
 */
package com.ixvoro.android.nearby.ui.retreat.record;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.LayoutMissortRecordItemBinding;
import com.ixvoro.android.nearby.databinding.LayoutSwipeRefreshListBinding;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.response.MissortRecordResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteRequest;
import com.ixvoro.android.route.Router;

import java.util.List;

import org.joda.time.DateTime;

public class MissortRecordFragment extends BaseFragment<LayoutSwipeRefreshListBinding> implements MissortRecordView {

    private MissortRecordPresenter presenter;
    /**
     * Last page whose response reached showRecords; starts at 1.
     */
    private int pageNumber = 1;
    /**
     * Page of the request in flight, set by each trigger before the presenter is called.
     */
    private int loadingPage = 1;

    /**
     * Inflated and kept here in onCreateView; every view access in this fragment goes through it.
     */
    private LayoutSwipeRefreshListBinding binding2;

    private BindingAdapter<LayoutMissortRecordItemBinding, MissortRecordResModel> adapter = new BindingAdapter<LayoutMissortRecordItemBinding, MissortRecordResModel>(R.layout.layout_missort_record_item) {
        @Override
        public void bindItem(LayoutMissortRecordItemBinding binding, int position) {
            MissortRecordResModel item = getItem(position);
            // A null item leaves the row showing what it was last bound with.
            if (item == null) {
                return;
            }

            // Only null is replaced, so an empty bill code shows as empty text.
            binding.tvBillCode.setText(item.billCode == null ? "--" : item.billCode);
            binding.ivExpressCompany.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
            binding.tvExpressCompany.setText(TextUtils.isEmpty(item.expressCompanyName) ? "--" : item.expressCompanyName);
            binding.tvStatus.setText(TextUtils.isEmpty(item.statusName) ? "--" : item.statusName);
            // The print-time label is always shown, with "--" when the time is missing.
            binding.tvPrintTime.setText(item.printTime == null ? "打印时间： --" : "打印时间：" + new DateTime(item.printTime).toString("YYYY-MM-dd HH:mm:ss"));
        }

        @Override
        public void onItemClick(LayoutMissortRecordItemBinding binding, int position) {
            super.onItemClick(binding, position);
            MissortRecordResModel item = getItem(position);
            if (item == null) {
                return;
            }
            // Opens the detail activity with the tapped record as extra "data" and this fragment's
            // name under "form".
            RouteRequest request = Router.build("/retreat/RetreatDetailActivity");
            request.withString("form", "MissortRecordFragment");
            request.withExtra("data", item);
            request.navigate();
        }
    };

    private void loadMissortData() {
        presenter.loadMissortRecords(new WaitRetreatReqModel(loadingPage));
    }

    @Override
    public void showRecords(PageListResModel<MissortRecordResModel> response) {
        // The counter moves to the answered page before anything else, so it advances even when
        // rows is null.
        pageNumber = loadingPage;
        if (binding2.swipeRefreshLayout.isRefreshing()) {
            binding2.swipeRefreshLayout.setRefreshing(false);
        }
        List<MissortRecordResModel> items = response.rows;
        if (items == null) {
            return;
        }
        // Page 1 replaces the list and later pages append. The flag passed is true only while
        // pageNumber is below response.records. Example: page 1 with records 3 calls
        // replaceItems(true, ...), and page 3 with records 3 calls addItems(false, ...).
        if (pageNumber == 1) {
            if (pageNumber >= response.records) {
                adapter.replaceItems(false, items);
            } else {
                adapter.replaceItems(true, items);
            }
        } else {
            if (pageNumber >= response.records) {
                adapter.addItems(false, items);
            } else {
                adapter.addItems(true, items);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (binding2.swipeRefreshLayout.isRefreshing()) {
            binding2.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_swipe_refresh_list;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater and passes no container, so the root gets no parent
        // layout params at inflate time.
        binding2 = LayoutSwipeRefreshListBinding.inflate(getLayoutInflater());
        return binding2.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new MissortRecordPresenter(this);
        binding2.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(2131099693));
        // Pull to refresh always restarts from page 1.
        binding2.swipeRefreshLayout.setOnRefreshListener(() -> {
            loadingPage = 1;
            loadMissortData();
        });
        binding2.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding2.recyclerView.setAdapter(adapter);
        adapter.setFooterEnabled(true);
        // The requested page is recorded before the request and becomes the page counter only
        // when showRecords receives it.
        binding2.recyclerView.setOnLoadMoreLister(() -> {
            // With pageNumber 2 shown, this asks for page 3; pageNumber stays 2 until that answer
            // arrives.
            loadingPage = pageNumber + 1;
            loadMissortData();
        });
        // Posted so the spinner starts and the first request goes out once the layout is attached.
        // pageNumber is 1 on first creation; a later view for the same instance asks again for the
        // last page received.
        binding2.swipeRefreshLayout.post(() -> {
            binding2.swipeRefreshLayout.setRefreshing(true);
            loadingPage = pageNumber;
            presenter.loadMissortRecords(new WaitRetreatReqModel(pageNumber));
        });
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
