/*
 * Shows problem parcels a page at a time in a BestRecyclerView that asks for the next page on
 * scroll. loadPage records the page number and sends the request through
 * ProblemQueryPresenterImpl. The answer comes back in onLoadData, which clears the list on page 1
 * and appends otherwise. The remaining BaseView methods delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.problem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.model.request.ProblemQueryReqModel;
import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.problem.adapter.ProblemQueryAdapter;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import com.ixvoro.android.route.Router;

import java.io.IOException;

/**
 * The station's problem parcels with their replies, newest first, a page at a time; the search
 * field opens ProblemSearchActivity.
 */
public class ProblemQueryActivity extends AppCompatActivity implements BaseView, ProblemQueryView {
    /**
     * Package-visible so ProblemSearchActivity asks for the same page size.
     */
    static final int PAGE_SIZE = 20;

    private ProblemQueryPresenterImpl presenter;
    private ProblemQueryAdapter adapter;
    private int pageNumber;

    @Override
    public void initPresenter() {
        presenter = new ProblemQueryPresenterImpl(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    /**
     * Nothing to bind; views are looked up by id in initView.
     */
    @Override
    public void initBinding(ViewDataBinding binding) {
    }

    @Override
    public void initView() {
        BestRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProblemQueryAdapter(this);
        recyclerView.setPageSize(PAGE_SIZE);
        recyclerView.setAdapter(adapter);
        // Asks for the page after the last one requested.
        recyclerView.setOnLoadMoreLister(() -> loadPage(pageNumber + 1));
        findViewById(R.id.search_input).setOnClickListener(v -> Router.build("/problem/ProblemSearchActivity").navigate());
        loadPage(1);
    }

    private void loadPage(int page) {
        // Set before the request is sent, so onLoadData can tell a first page (which replaces the
        // list) from a later one (which appends).
        pageNumber = page;
        ProblemQueryReqModel request = new ProblemQueryReqModel();
        request.pageNumber = page;
        request.objectsPerPage = PAGE_SIZE;
        presenter.queryProblems(request);
    }

    @Override
    public void onLoadData(ProblemQueryResModel queryResModel) {
        // A page-1 reply always clears the list, even when its rows are null.
        if (pageNumber == 1) {
            adapter.clear();
        }
        if (queryResModel.rows != null) {
            // The first argument reports whether more rows remain. For example, with total 45:
            // page 2 has 20 shown + 20 new = 40 < 45, so there are more; page 3 has 40 + 5 = 45,
            // which is not < 45, so loading stops.
            adapter.addItems(adapter.getItems().size() + queryResModel.rows.size() < queryResModel.total, queryResModel.rows);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "问题件列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_query;
    }

    @Override
    public void openPage(Activity activity, String nextPageName) {
        ActivityHelper.openPage(this, activity, nextPageName);
    }

    @Override
    public void onSoftEvent(boolean visible, View bottomView) {
        ActivityHelper.onSoftEvent(this, visible, bottomView);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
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
    public String resolveTitle(String nextPageName) {
        return ActivityHelper.resolveTitle(this, nextPageName);
    }
}
