/*
 * Looks up the problem parcels of one bill code typed into the search field. The editor listener
 * passes the trimmed text to search, which builds a page-1 request and sends it through
 * ProblemQueryPresenterImpl. The reply arrives in onLoadData, which replaces the list and shows
 * the server's total. The remaining BaseView methods delegate to ActivityHelper, as on
 * ProblemQueryActivity.
 */
package com.ixvoro.android.nearby.ui.problem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityProblemSearchBinding;
import com.ixvoro.android.nearby.model.request.ProblemQueryReqModel;
import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.problem.adapter.ProblemQueryAdapter;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

/**
 * Problem parcels of one bill code: the code typed in the search field is looked up when the
 * keyboard's search (or enter) is pressed.
 */
public class ProblemSearchActivity extends AppCompatActivity implements BaseView<ActivityProblemSearchBinding>, ProblemQueryView {

    /**
     * Set by initBinding before initView uses it.
     */
    private ActivityProblemSearchBinding binding;
    private ProblemQueryPresenterImpl presenter;
    private ProblemQueryAdapter adapter;

    @Override
    public void initBinding(ActivityProblemSearchBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ProblemQueryPresenterImpl(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        adapter = new ProblemQueryAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME actions come with a null event, so the event is checked before its key code; a
            // hardware or soft enter key also starts the search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(binding.searchInput.getText().toString().trim());
                // Returning true consumes the action, so the keyboard does not also run its
                // default behaviour.
                return true;
            }
            return false;
        });
        // The clear icon empties the field, as on the other search screens.
        findViewById(R.id.clear_view).setOnClickListener(v -> binding.searchInput.setText(null));
    }

    /**
     * Looks the bill code up; an empty code asks for one.
     */
    public void search(String billCode) {
        // Covers both an empty field and text that was only spaces, since the caller trims.
        if (TextUtils.isEmpty(billCode)) {
            ToastUtil.showShort("请输入运单号");
            return;
        }
        ProblemQueryReqModel request = new ProblemQueryReqModel();
        // Only the first page is fetched; this screen has no load-more.
        request.pageNumber = 1;
        request.objectsPerPage = ProblemQueryActivity.PAGE_SIZE;
        request.billCode = billCode;
        presenter.queryProblems(request);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadData(ProblemQueryResModel queryResModel) {
        // Each search replaces the previous results rather than adding to them.
        adapter.clear();
        if (queryResModel.rows != null) {
            // false marks the list as having no more rows to load.
            adapter.addItems(false, queryResModel.rows);
        }
        // Shows the server's total, which can exceed the rows listed: with total 25, only the
        // first 20 (PAGE_SIZE) are shown while the count reads 25.
        binding.countView.setText("共" + queryResModel.total + "条");
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "问题件查询";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_search;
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
