/*
 * Shows the bill code count, the recommended site and a two-column grid of the OrderTemplateEnum
 * print templates, of which the user selects at most one. The selection lives in selectedPosition
 * and is written to SpConfig as JSON while rows are bound, so each rebind keeps the stored
 * template in step with the grid. Pull to refresh calls presenter.loadBillCount, which answers
 * through onBillCountResult; loadRecommendSite answers through onGetRecommendSite. initView reads
 * binding and presenter, so initBinding and initPresenter must have run first. Pressing back posts
 * a TemplateChangedEvent when the selection differs from the one restored at start.
 */
package com.ixvoro.android.nearby.ui.post.order.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.bean.TemplateChangedEvent;
import com.ixvoro.android.nearby.databinding.MailOrderManagerBinding;
import com.ixvoro.android.nearby.databinding.OrderManagerItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.post.edit.OrderTemplateEnum;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.PhotoPreviewDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.Arrays;

public class MailOrderManagerActivity extends AppCompatActivity implements BaseView, MailOrderManagerView {

    private MailOrderManagerPresenter presenter;
    private MailOrderManagerBinding binding;
    private PhotoPreviewDialog photoPreviewDialog;
    private OrderTemplateEnum templateEnum;
    /**
     * -1 means no template. Otherwise it is an adapter position, which equals the enum ordinal
     * because the items are OrderTemplateEnum.values() in order.
     */
    private int selectedPosition = -1;
    private BindingAdapter<OrderManagerItemLayoutBinding, OrderTemplateEnum>
            adapter = new BindingAdapter<OrderManagerItemLayoutBinding, OrderTemplateEnum>(R.layout.order_manager_item_layout) {
        @Override
        public void bindItem(OrderManagerItemLayoutBinding binding, int position) {
            OrderTemplateEnum templateEnum = getItem(position);
            if (templateEnum == null) return;
            binding.detailView.setText(templateEnum.desc);
            binding.iconView.setImageResource(templateEnum.previewImg);
            binding.iconView.setOnClickListener(view -> {
                // One preview dialog is shared by all rows, so an open preview is closed before it
                // is pointed at another image.
                if (photoPreviewDialog.isShowing()) photoPreviewDialog.dismiss();
                photoPreviewDialog.setImageSource(templateEnum.previewImg);
                photoPreviewDialog.show();
            });
            // Persisting happens here, during binding. The selected row writes its template, and
            // an unselected row clears the stored value only when nothing is selected. For
            // example, with selectedPosition 2, binding row 0 writes nothing and binding row 2
            // writes row 2's template.
            if (selectedPosition == position) {
                binding.titleView.setSelected(true);
                SpConfig.getInstance().setOrderPrintTemplate(JsonUtil.toJson(templateEnum));
            } else {
                binding.titleView.setSelected(false);
                if (selectedPosition == -1)
                    SpConfig.getInstance().setOrderPrintTemplate(null);
            }
            // Tapping the selected row clears the selection, and tapping any other row takes it.
            // notifyDataSetChanged then rebinds the rows, and that rebind is what saves the
            // change.
            binding.titleView.setOnClickListener(view -> {
                if (selectedPosition != position)
                    selectedPosition = position;
                else selectedPosition = -1;
                adapter.notifyDataSetChanged();
            });
        }

    };

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (MailOrderManagerBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new MailOrderManagerPresenter(this);
    }

    @Override
    public void initView() {

        // The count passed in by the caller is shown at once, before the refresh returns a fresh
        // count.
        String value = getIntent().getStringExtra("count");
        if (value != null) {
            binding.firstText.setText(value);
        }

        templateEnum = JsonUtil.fromJson(SpConfig.getInstance().getOrderPrintTemplate(), OrderTemplateEnum.class);
        // The restored ordinal is used as the grid position, so a stored template with ordinal 1
        // selects the second cell.
        selectedPosition = templateEnum == null ? -1 : templateEnum.ordinal();

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);

        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadBillCount();
            }
        });
        // Starts a refresh right away, which goes through onRefreshBegin and loads the count.
        binding.refreshLayout.autoRefresh(true);

        // This must exist before any row can be tapped, because the icon click listener uses it
        // without a null check.
        photoPreviewDialog = new PhotoPreviewDialog(this);
        presenter.loadRecommendSite();

        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.replaceItems(false, Arrays.asList(OrderTemplateEnum.values()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // templateEnum is set only in initView, so this compares against the template at start.
        // Starting at -1 and picking row 3 posts the event; picking a row and then unpicking it
        // does not.
        if (selectedPosition != (templateEnum == null ? -1 : templateEnum.ordinal())) {
            EventBus.getInstance().post(new TemplateChangedEvent());
        }
        super.onBackPressed();
    }

    @Override
    public void onBillCountResult(String value) {
        // Called on both success and failure, so the refresh header is closed either way. A null
        // count leaves the current text as it is.
        binding.refreshLayout.refreshComplete();
        if (value != null) {
            binding.firstText.setText(value);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetRecommendSite(BelongSiteResponse data) {
        if (data != null) {
            // Site name and phone are checked separately, so either one can be shown without the
            // other.
            if (!TextUtils.isEmpty(data.siteName)) {
                binding.thirdText.setText("推荐站点：" + data.siteName);
            }
            if (!TextUtils.isEmpty(data.managerPhone)) {
                binding.secondText.setText(data.managerPhone);
                binding.secondText.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(data.managerPhone))
                        openPage(MailOrderManagerActivity.this, data.managerPhone);
                });
            }
        }
    }

    @Override
    public void openPage(Activity activity, String phone) {
        ActivityHelper.openPage(this, activity, phone);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.isAppendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.isVoiceRecognizeEnabled(this);
    }

    @Override
    public String getActivityTitle() {
        return "面单管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.mail_order_manager;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String oldTitle) {
        return ActivityHelper.resolveTitle(this, oldTitle);
    }

    @Override
    public void onSoftEvent(boolean active, View view) {
        ActivityHelper.onSoftEvent(this, active, view);
    }
}
