/*
 * Shows the paged list of retreat print records in a pull-to-refresh list and opens the detail
 * screen for a tapped record. A post after view creation, a pull to refresh and reaching the list
 * end each set loadingPage and ask RetreatRecordPresenter for that page. Refresh asks for page 1,
 * and list end asks for the page after pageNumber. When showRecords runs, the answered page
 * becomes pageNumber and decides whether rows replace the adapter's list or are appended to it.
 * Each row maps the numeric back status to a label and fills its text fields with "--" fallbacks.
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
import com.ixvoro.android.nearby.databinding.LayoutRetreatRecordItemBinding;
import com.ixvoro.android.nearby.databinding.LayoutSwipeRefreshListBinding;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.RetreatRecordResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteRequest;
import com.ixvoro.android.route.Router;

import java.util.List;

import org.joda.time.DateTime;

public class RetreatRecordFragment extends BaseFragment<LayoutSwipeRefreshListBinding> implements RetreatRecordView {

    private RetreatRecordPresenter presenter;
    /**
     * Last page whose response reached showRecords; starts at 1.
     */
    private int pageNumber = 1;
    /**
     * Page of the request in flight, written by each trigger just before the presenter call.
     */
    private int loadingPage = 1;

    /**
     * Own binding created in onCreateView; every view access here uses it.
     */
    private LayoutSwipeRefreshListBinding binding3;

    private BindingAdapter<LayoutRetreatRecordItemBinding, RetreatRecordResModel> adapter = new BindingAdapter<LayoutRetreatRecordItemBinding, RetreatRecordResModel>(R.layout.layout_retreat_record_item) {
        @Override
        public void bindItem(LayoutRetreatRecordItemBinding binding, int position) {
            final RetreatRecordResModel item = getItem(position);
            // A null item leaves the row showing what it was last bound with.
            if (item == null) {
                return;
            }
            binding.ivExpressCompany.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
            binding.tvExpressCompany.setText(TextUtils.isEmpty(item.expressCompanyName) ? "--" : item.expressCompanyName);
            // Unlike the missort list, an empty bill code also shows "--".
            binding.tvBillCode.setText(TextUtils.isEmpty(item.billCode) ? "--" : item.billCode);
            String sendType = "--";
            // Codes 0 to 4 each select their own label; any other value, for example 7, keeps
            // "--".
            switch (item.backStatus) {
                case 0:
                    sendType = "未发起退回";
                    break;
                case 1:
                    sendType = "可退回";
                    break;
                case 2:
                    sendType = "已打印";
                    break;
                case 3:
                    sendType = "进行中";
                    break;
                case 4:
                    sendType = "已签收";
                    break;
            }
            binding.tvStatus.setText(sendType);
            binding.tvSendMan.setText(TextUtils.isEmpty(item.sendMan) ? "--" : item.sendMan);
            binding.tvSendManMobile.setText(TextUtils.isEmpty(item.sendManMobile) ? "--" : item.sendManMobile);
            binding.tvAddress.setText(item.getAddress());
            binding.tvBackReason.setText(TextUtils.isEmpty(item.backReason) ? "--" : item.backReason);
            // A missing back time shows "--"; otherwise it goes through Joda DateTime with the
            // pattern shown.
            binding.tvBackTime.setText(item.backTime != null ? new DateTime(item.backTime).toString("YYYY-MM-dd HH:mm:ss") : "--");
        }

        @Override
        public void onItemClick(LayoutRetreatRecordItemBinding binding, int position) {
            super.onItemClick(binding, position);
            RetreatRecordResModel item = getItem(position);
            if (item == null) {
                return;
            }

            // Opens the detail activity with the tapped record as extra "data" and this fragment's
            // name under "form".
            RouteRequest request = Router.build("/retreat/RetreatDetailActivity");
            request.withString("form", "RetreatRecordFragment");
            request.withExtra("data", item);
            request.navigate();
        }
    };

    private void loadRetreatData() {
        presenter.loadRetreatRecords(new WaitRetreatReqModel(loadingPage));
    }

    @Override
    public void showRecords(PageListResModel<RetreatRecordResModel> response) {
        // The counter takes the answered page first, so it advances even when rows is null and
        // nothing is shown.
        pageNumber = loadingPage;
        if (binding3.swipeRefreshLayout.isRefreshing()) {
            binding3.swipeRefreshLayout.setRefreshing(false);
        }
        List<RetreatRecordResModel> items = response.rows;
        if (items == null) {
            return;
        }
        // Page 1 replaces the list and later pages append. The flag is true only while pageNumber
        // is below response.records. Example: page 2 with records 5 calls addItems(true, ...), and
        // page 5 with records 5 calls addItems(false, ...).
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
        if (binding3.swipeRefreshLayout.isRefreshing()) {
            binding3.swipeRefreshLayout.setRefreshing(false);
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
        // Inflated from the context with no container, so no parent layout params are applied at
        // inflate time.
        binding3 = LayoutSwipeRefreshListBinding.inflate(LayoutInflater.from(getContext()));
        return binding3.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new RetreatRecordPresenter(this);
        binding3.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(2131099693));
        // Pull to refresh always restarts from page 1, which replaces the shown rows when it
        // arrives.
        binding3.swipeRefreshLayout.setOnRefreshListener(() -> {
            loadingPage = 1;
            loadRetreatData();
        });
        binding3.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding3.recyclerView.setAdapter(adapter);
        adapter.setFooterEnabled(true);
        // The requested page is recorded before the request and becomes the page counter only
        // when showRecords receives it.
        binding3.recyclerView.setOnLoadMoreLister(() -> {
            // With pageNumber 3 shown, this asks for page 4; pageNumber stays 3 until that answer
            // arrives.
            loadingPage = pageNumber + 1;
            loadRetreatData();
        });
        // Posted so the spinner starts and the first request goes out once the layout is attached.
        // pageNumber is 1 on first creation; a later view for the same instance asks again for the
        // last page received.
        binding3.swipeRefreshLayout.post(() -> {
            binding3.swipeRefreshLayout.setRefreshing(true);
            loadingPage = pageNumber;
            presenter.loadRetreatRecords(new WaitRetreatReqModel(pageNumber));
        });
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
