/*
 * Lists imported intercept waybills and lets the user select some and delete them. A
 * pull-to-refresh frame calls loadData, which asks InterceptListPresenter for the list;
 * onGetDataList replaces the adapter items and onGetDataListError only ends the refresh. Selection
 * is kept in each item's selectStatus field, which a row tap or the select-all button sets. The
 * delete button collects the selected codes, asks for confirmation, then asks the presenter to
 * delete them. A successful delete starts another refresh, so the list reloads from the server.
 */
package com.ixvoro.android.nearby.ui.intercept;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityInterceptListBinding;
import com.ixvoro.android.nearby.databinding.ActivityInterceptListItemBinding;
import com.ixvoro.android.nearby.model.request.InterceptWaybillDeleteReqModel;
import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class InterceptListActivity extends AppCompatActivity implements BaseView<ActivityInterceptListBinding>, InterceptListView {

    private InterceptListPresenter presenter;
    private ActivityInterceptListBinding binding;
    /**
     * Each row shows the code, the import time and a selection mark; a footer layout is added with
     * an empty bind callback.
     */
    private BindingAdapter<ActivityInterceptListItemBinding, InterceptWaybillImportResModel> adapter =
            new BindingAdapter<ActivityInterceptListItemBinding, InterceptWaybillImportResModel>(R.layout.activity_intercept_list_item) {

                @Override
                @SuppressLint("SetTextI18n")
                public void bindItem(final ActivityInterceptListItemBinding binding, int position) {
                    final InterceptWaybillImportResModel item = getItem(position);
                    if (item == null) {
                        return;
                    }
                    binding.titleTextView.setText("单号：" + item.billCode);
                    // createTime is passed to Joda's DateTime(Object) constructor and printed with
                    // a 24-hour date-time pattern.
                    binding.subtitleTextView.setText("导入时间：" + new DateTime(item.createTime).toString("YYYY-MM-dd HH:mm:ss"));
                    // The mark mirrors selectStatus, so rebinding after notifyDataSetChanged shows
                    // select-all changes.
                    binding.imageView.setSelected(item.selectStatus);
                    binding.frameLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap flips the model field and the mark directly, without
                            // notifying the adapter.
                            item.selectStatus = !item.selectStatus;
                            binding.imageView.setSelected(item.selectStatus);
                        }
                    });
                }
            }.setFooterEnabled(true)
                    .setFooterView(R.layout.activity_intercept_list_footer, new BindingAdapter.FooterListener() {
                        @Override
                        public void onBind(ViewDataBinding view) {
                        }
                    });


    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new InterceptListPresenter(this);

    }

    @Override
    public void initView() {
        // The classic header serves as both the header view and a UI handler, so it shows pull and
        // refresh progress.
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Starts the first load when the screen opens, through onRefreshBegin.
        binding.refreshLayout.autoRefresh();


        // Toggles select-all for every item in the list
        binding.checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state flips first and the label and items follow it: checked shows
                // 取消 and selects all, unchecked shows 全选 and clears all.
                binding.checkedTextView.setChecked(!binding.checkedTextView.isChecked());
                if (binding.checkedTextView.isChecked()) {
                    binding.checkedTextView.setText("取消");
                } else {
                    binding.checkedTextView.setText("全选");
                }
                if (adapter.getItems() != null) {
                    for (InterceptWaybillImportResModel item : adapter.getItems()) {
                        item.selectStatus = binding.checkedTextView.isChecked();
                    }
                }
                // One full refresh redraws every row's mark from the updated fields.
                adapter.notifyDataSetChanged();
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes are read from selectStatus at tap time, so they reflect both row taps and
                // select-all.
                final List<String> selectedCodes = new ArrayList<>();
                // With no items the tap does nothing, not even a toast.
                if (adapter.getItems() == null) {
                    return;
                }
                for (InterceptWaybillImportResModel model : adapter.getItems()) {
                    if (model.selectStatus) {
                        selectedCodes.add(model.billCode);
                    }
                }
                // An empty selection shows a toast and opens no dialog.
                if (selectedCodes.size() == 0) {
                    ToastUtil.showShort("未选中数据");
                    return;
                }

                new AlertDialog.Builder(InterceptListActivity.this)
                        .setMessage("是否确认删除？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                InterceptWaybillDeleteReqModel reqModel = new InterceptWaybillDeleteReqModel();
                                // The list captured before the dialog opened is what gets sent, so
                                // selection changes made while it is open are not included.
                                reqModel.billCodes = selectedCodes;
                                presenter.deleteWaybills(reqModel);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();


            }
        });
    }

    /**
     * Called only from the refresh handler, so every load goes through the refresh frame.
     */
    private void loadData() {
        presenter.loadList();
    }


    @Override
    public void onDeleteWaybills() {
        ToastUtil.showShort("删除成功");
        // Reloads through the refresh frame, so deleted items drop out when the new list arrives.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onGetDataList(List<InterceptWaybillImportResModel> models) {
        // Swaps in the fetched list, then ends the refresh animation.
        adapter.replaceItems(false, models);
        binding.refreshLayout.refreshComplete();
    }

    @Override
    public void onGetDataListError() {
        // Only stops the refresh indicator; the presenter has already shown the error toast.
        binding.refreshLayout.refreshComplete();
    }

    @Override
    public void initBinding(ActivityInterceptListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openPage(Activity activity, String className) {
        ActivityHelper.openPage(this, activity, className);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String title, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, title, bitmap);
    }

    /**
     * Unlike the import screen, this method and enableVoiceRecognize defer to ActivityHelper.
     */
    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public String getActivityTitle() {
        return "拦截件列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercept_list;
    }

    /**
     * The presenter uses this Context for its loading dialog during deletes.
     */
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String fallback) {
        return ActivityHelper.resolveTitle(this, fallback);
    }

    @Override
    public void onSoftEvent(boolean show, View activeView) {
        ActivityHelper.onSoftEvent(this, show, activeView);
    }
}
