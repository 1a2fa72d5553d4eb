/*
 * Searches sent records by one free-text query and shows the results in pages. The search button
 * or the keyboard's search action resets pageNumber to 1 and calls loadData. Load-more raises the
 * page and calls loadData again. loadData sends the text and page to SmsRecordPresenter. The
 * presenter answers through setSentRecordList or setSentRecordListError, which replace or append
 * rows using the same paging rules as the unfiltered record screen.
 */
package com.ixvoro.android.nearby.ui.sms;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityRecordSearchBinding;
import com.ixvoro.android.nearby.databinding.SentRecordItemLayoutBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.SmsRecordListReqModel;
import com.ixvoro.android.nearby.model.response.MessageNoticeResModel;
import com.ixvoro.android.nearby.model.response.SmsRecordListResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.adapter.SmsRecordAdapter;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.io.IOException;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

public class SmsSentRecordSearchActivity extends AppCompatActivity implements BaseView, SmsRecordViewContract {

    private ActivityRecordSearchBinding binding;
    private SmsRecordPresenter presenter;
    /**
     * One-based page index shared by the search triggers, load-more and the error handler.
     */
    private int pageNumber = 1;

    private BindingAdapter<SentRecordItemLayoutBinding, MessageNoticeResModel> adapter = new SmsRecordAdapter(this).setFooterEnabled(true);

    @Override
    public String getActivityTitle() {
        // Null is returned, so no fixed title is supplied for this screen.
        return null;
    }

    @Override
    public Destroyable getPresenter() {
        return this.presenter;
    }

    @Override
    public void initBinding(ViewDataBinding bindingHolder) {
        this.binding = (ActivityRecordSearchBinding) bindingHolder;
    }

    @Override
    public void initPresenter() {
        this.presenter = new SmsRecordPresenter(this);
    }

    @Override
    public void initView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // New rows fade in from the right as results arrive.
        binding.recyclerView.setItemAnimator(new FadeInRightAnimator());

        // Only the keyboard's search action triggers a new search; returning true consumes it, and
        // other actions fall through.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new query always starts at page 1, so its results replace the earlier query's
                // rows.
                pageNumber = 1;
                loadData();
                KeyboardUtil.hideKeyboard(binding.searchInput);
                return true;
            }
            return false;
        });
        binding.searchButton.setOnClickListener(view -> {
            pageNumber = 1;
            loadData();
            KeyboardUtil.hideKeyboard(binding.searchInput);
        });
        // Load-more re-reads the current input, so text edited since the last search is used for
        // the next page.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadData();
        });
    }

    public void loadData() {
        // An empty input sends no request and leaves the list as it is.
        if (TextUtils.isEmpty(binding.searchInput.getText().toString())) return;
        SmsRecordListReqModel req = new SmsRecordListReqModel();
        // The search text is the only criterion; no date, channel or status fields are set on this
        // request.
        req.searchInfo = binding.searchInput.getText().toString();
        req.pageNumber = pageNumber;
        req.objectsPerPage = 10;

        presenter.loadSentRecords(req);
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
        return R.layout.activity_record_search;
    }

    @Override
    public void setSentRecordList(SmsRecordListResModel data) {
        if (data == null) return;
        // For example, records 2 on page 1 replaces the rows and keeps more loading, while on page
        // 2 it appends them and stops.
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
        // Voice recognition is always on here, instead of being decided by ActivityHelper as on
        // the other screens.
        return true;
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
