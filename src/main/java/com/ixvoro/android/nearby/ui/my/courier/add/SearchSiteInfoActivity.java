/*
 * Site picker opened for a result: the user types a site name or code, the search goes to
 * SiteSearchPresenter, and the found sites fill the list. Tapping a row returns that SiteVo under
 * the "info" extra with RESULT_OK and closes the screen. The "for_what" extra only sets the
 * toolbar title; the caller tells the two uses apart by its request code.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivitySearchSiteInfoBinding;
import com.ixvoro.android.nearby.databinding.ItemSiteInfoBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.GetSiteReqModel;
import com.ixvoro.android.nearby.model.response.SiteVoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.io.IOException;

/**
 * 查询站点信息
 */
public class SearchSiteInfoActivity extends AppCompatActivity implements BaseView, SiteSearchView {

    private ActivitySearchSiteInfoBinding binding;

    private SiteSearchPresenter presenter;

    private SiteInfoAdapter siteAdapter;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySearchSiteInfoBinding) binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_site_info;
    }

    @Override
    public String getActivityTitle() {
        // Returns null; the toolbar title is set in initView from "for_what" instead.
        return null;
    }

    @Override
    public void initPresenter() {
        presenter = new SiteSearchPresenter(this);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("for_what");
        // A missing or unknown "for_what" leaves the toolbar title unchanged.
        if ("site".equals(type))
            binding.toolbar.setTitle("选择所属站点");
        else if ("preSite".equals(type))
            binding.toolbar.setTitle("选择到件上一站");

        binding.editText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                // The clear icon is shown while the box has any text, including spaces.
                if (s.toString().length() > 0)
                    binding.imageView.setVisibility(View.VISIBLE);
                else
                    binding.imageView.setVisibility(View.GONE);
            }
        });

        // Clearing the box leaves the current result list in place.
        binding.imageView.setOnClickListener(v -> {
            binding.editText.setText("");
        });

        binding.textView.setOnClickListener(v -> loadData());

        // The keyboard's search key runs the same search as the text button; returning true
        // consumes that action, and other actions go to default handling.
        binding.editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData();
                return true;
            }
            return false;
        });

        // A row click returns the tapped SiteVo, which AddNewCourierActivity reads as the
        // parcelable "info" extra.
        siteAdapter = new SiteInfoAdapter(R.layout.item_site_info) {
            @Override
            public void onItemClick(ItemSiteInfoBinding itemBinding, int position) {
                super.onItemClick(itemBinding, position);
                Intent data = new Intent();
                data.putExtra("info", getItem(position));
                setResult(RESULT_OK, data);
                finish();
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 1.0F)));
        binding.recyclerView.setAdapter(siteAdapter);

        // The keyboard opens on the search box at start, so typing can begin at once.
        KeyboardUtil.showKeyboard(binding.editText);
    }

    /**
     * The emptiness check and the request both use the trimmed text.
     * Whitespace-only input therefore shows the empty-input message.
     */
    private void loadData() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        KeyboardUtil.hideKeyboard(binding.editText);
        if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            ToastUtil.showShort("搜索内容不能为空");
        } else {
            GetSiteReqModel reqModel = new GetSiteReqModel();
            reqModel.siteNameOrCode = binding.editText.getText().toString().trim();
            presenter.searchSite(reqModel);
        }
    }

    @Override
    public void searchSuccess(SiteVoResModel resModel) {
        // The new rows take the place of the previous results rather than being added to them.
        siteAdapter.replaceItems(false, resModel.rows);
    }

    @Override
    public void searchFailed(String errMsg) {
        // The previous results stay in the list after a failed search.
        ToastUtil.showShort(errMsg);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void openPage(Activity activity, String page) {
        ActivityHelper.openPage(this, activity, page);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String format, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, format, image);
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
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }

}
