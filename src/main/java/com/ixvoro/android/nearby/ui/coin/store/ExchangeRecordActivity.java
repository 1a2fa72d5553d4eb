/*
 * Shows the user's exchange records as a paged list with pull-to-refresh. initView sets up the
 * list and the refresh header, then starts an automatic refresh. Both refresh and load-more go
 * through loadData, which sends the shared currentPage to the presenter. The presenter answers
 * through setRecords, which replaces the list on page 1 and appends later pages.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityExchangeRecordBinding;
import com.ixvoro.android.nearby.databinding.ItemExchangeRecordBinding;
import com.ixvoro.android.nearby.model.request.ExchangeRecordReqModel;
import com.ixvoro.android.nearby.model.response.ExchangeRecordResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.joda.time.DateTime;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity extends AppCompatActivity implements BaseView<ActivityExchangeRecordBinding>, ExchangeRecordView {
    private ExchangeRecordPresenterImpl presenter;
    private ActivityExchangeRecordBinding binding;

    /**
     * One-based page number shared by two paths: refresh resets it to 1 and load-more increments
     * it. setRecords reads it to decide whether to replace the list or append to it.
     */
    private int currentPage = 1;
    private BindingAdapter<ItemExchangeRecordBinding, ExchangeRecordResModel> adapter = new BindingAdapter<ItemExchangeRecordBinding, ExchangeRecordResModel>(R.layout.item_exchange_record) {
        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(ItemExchangeRecordBinding binding, int index) {
            final ExchangeRecordResModel item = getItem(index);
            if (item == null) {
                return;
            }
            binding.thirdText.setText(item.name);
            // A missing exchange time shows as "--". Otherwise Joda-Time formats the timestamp as
            // year-month-day followed by a 24-hour hour:minute.
            binding.firstText.setText(item.exchangeTime == null ? "--" : new DateTime(item.exchangeTime).toString("YYYY-MM-dd HH:mm"));
            binding.secondText.setText(String.valueOf(item.price));
        }
    }.setFooterEnabled(true);


    @Override
    public void initBinding(ActivityExchangeRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ExchangeRecordPresenterImpl(this);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The page number is advanced before the request, so when the response for page 2 arrives,
        // currentPage already reads 2.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            currentPage++;
            loadData();
        });

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.ptrFrame.setHeaderView(header);
        binding.ptrFrame.addPtrUIHandler(header);

        binding.ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                loadData();
            }
        });

        // autoRefresh fires onRefreshBegin, so the first page loads through the same path as a
        // manual pull.
        binding.ptrFrame.autoRefresh();
    }

    private void loadData() {
        ExchangeRecordReqModel reqModel = new ExchangeRecordReqModel();
        reqModel.currentPage = currentPage;
        presenter.loadRecords(reqModel);
    }

    @Override
    public void setRecords(PageListResModel<ExchangeRecordResModel> resModel) {
        // The pull-to-refresh animation ends before the null check, so the header also stops when
        // the presenter reports an error by passing null.
        if (binding.ptrFrame.isRefreshing()) {
            binding.ptrFrame.refreshComplete();
        }
        if (resModel == null) {
            return;
        }
        // The boolean handed to the adapter is true only when records exceeds currentPage. For
        // example, records 3 on page 2 passes true, while records 2 on page 2 passes false.
        if (resModel.records > currentPage) {
            if (currentPage == 1) {
                adapter.replaceItems(true, resModel.rows);
            } else {
                adapter.addItems(true, resModel.rows);
            }
        } else {
            if (currentPage == 1) {
                adapter.replaceItems(false, resModel.rows);
            } else {
                adapter.addItems(false, resModel.rows);
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return "兑换记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
