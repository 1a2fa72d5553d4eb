/*
 * Shows the user's feedback records as a paged list with pull-to-refresh and load-more. pageNumber
 * is the single paging state. Refresh resets it to 1, load-more advances it, and a failed load
 * steps it back. Each load asks the presenter for ten records. The result either replaces the list
 * (page 1) or is appended, and the adapter is told whether more pages may follow.
 */
package com.ixvoro.android.nearby.ui.my.feedbackrecord;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityFeedbackRecordBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.FeedbackRecordReqModel;
import com.ixvoro.android.nearby.model.response.FeedbackRecordResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class FeedbackRecordActivity extends AppCompatActivity implements BaseView, FeedbackRecordView {

    private ActivityFeedbackRecordBinding binding;
    private FeedbackRecordPresenter presenter;
    private FeedbackRecordAdapter adapter;
    /**
     * One-based page of the most recent request, changed before the request is sent.
     */
    private int pageNumber = 1;

    private void setupAdapter() {
        adapter = new FeedbackRecordAdapter(R.layout.item_feedback_record);
        // Enables the adapter's footer, which accompanies the load-more paging below.
        adapter.setFooterEnabled(true);
    }

    @Override
    public void initView() {
        setupAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.animate(true).setAdapter(adapter);

        // 空视图无需绑定数据
        adapter.setEmptyView(2131493200, (BindingAdapter.EmptyListener) emptyBinding -> {});

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(() -> {  // 下拉刷新
            // Refresh always restarts from the first page, so its result replaces the whole list.
            pageNumber = 1;
            loadData();
        });
        // 上拉加载更多
        binding.recyclerView.setOnLoadMoreLister(() -> {
            // The page advances before the response arrives; getFeedbackRecordFailed steps it
            // back.
            pageNumber++;
            loadData();
        });

        loadData();
    }

    private void loadData() {
        FeedbackRecordReqModel model = new FeedbackRecordReqModel();
        // Ten records per page.
        model.objectsPerPage = 10;

        model.pageNumber = pageNumber;
        presenter.loadRecords(model);
    }

    @Override
    public void getFeedbackRecordFailed(String str) {
        ToastUtil.showShort(str);
        // The page goes back by one after a failed load-more, so the next attempt asks for the
        // same page. Page 1 is never lowered below 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getFeedbackRecordSuccess(FeedbackRecordResModel feedbackRecordResModel) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }

        // The first argument tells the adapter whether more may follow. With records of 3, page 2
        // appends with true and page 3 appends with false. Page 1 replaces the list instead of
        // appending.
        if (pageNumber < feedbackRecordResModel.records) {
            if (pageNumber == 1) {
                adapter.replaceItems(true, feedbackRecordResModel.rows);
            } else {
                adapter.addItems(true, feedbackRecordResModel.rows);
            }
        } else {
            if (pageNumber == 1) {
                adapter.replaceItems(false, feedbackRecordResModel.rows);
            } else {
                adapter.addItems(false, feedbackRecordResModel.rows);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller, whether or not anything was loaded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getActivityTitle() {
        return "反馈记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_record;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        // The binding arrives untyped through the raw BaseView and is cast to this screen's
        // binding.
        this.binding = (ActivityFeedbackRecordBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new FeedbackRecordPresenterImpl(this);
    }

}
