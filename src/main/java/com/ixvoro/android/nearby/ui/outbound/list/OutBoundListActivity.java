/*
 * Lists parcels awaiting outbound pickup for a phone number or pickup code taken from the
 * launching intent, lets the user select them, and submits the selection. loadData sends the query
 * through the presenter, which calls back outBoundList or setDataError. Each model's isSelect flag
 * and the selectedCount field together track the selection, so every change to one must be
 * mirrored in the other before updateConfirmButton runs. Submission goes through
 * OutBoundConfirmDialog to the presenter, and outBoundSuccess removes the parcels that succeeded,
 * finishing with RESULT_OK once the list is empty. The title and subtitle views act as select-all
 * and submit buttons, and their displayed text decides what a click does.
 */
package com.ixvoro.android.nearby.ui.outbound.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MarkerEvent;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.EmptyViewSadBinding;
import com.ixvoro.android.nearby.databinding.OutBoundListBinding;
import com.ixvoro.android.nearby.databinding.OutBoundListItemBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.PickupGoodsReqModel;
import com.ixvoro.android.nearby.model.request.PickupListReqModel;
import com.ixvoro.android.nearby.model.response.PickupGoodsResModel;
import com.ixvoro.android.nearby.model.response.PickupListResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import com.jakewharton.rxbinding2.view.RxView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 出库列表页
 */
public class OutBoundListActivity extends AppCompatActivity implements BaseView, OutBoundListView {
    //关联编号
    public static final String NUMBERKEY = "numberKey";

    //取件模式
    public static final String pickTyp = "pickTyp";

    public static final int REQUEST_OUTBOUND_LIST = 5001;

    /**
     * Assigned in initBinding; every view access below depends on that having run first.
     */
    private OutBoundListBinding binding;
    //出库Presenter
    OutBoundListPresenterImpl presenter;

    //已选中快递数量
    private int selectedCount = 0;

    /**
     * Both are read from the intent on each loadData call; pickupType also chooses the empty-view
     * hint and is copied into the submit request.
     */
    private String billNumber;
    private String pickupType;

    /**
     * The empty view hint asks for a phone number when pickupType equals "tel" and for a pickup
     * code otherwise.
     */
    @SuppressLint("SetTextI18n")
    private BindingAdapter<OutBoundListItemBinding, PickupListResModel> adapter = new BindingAdapter<OutBoundListItemBinding, PickupListResModel>(R.layout.out_bound_list_item) {
        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(OutBoundListItemBinding binding, int position) {
            PickupListResModel item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            binding.companyIcon.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
            binding.billCodeText.setText(item.expressCompanyName + "  " + item.billCode);
            binding.statusText.setText(AppConstants.getPickupStatusText(item.statusCode));
            binding.receiverNameText.setText(TextUtils.isEmpty(item.receiverName) ? "" : item.receiverName);
            binding.receiverPhoneText.setText(TextUtils.isEmpty(item.receiverPhone) ? "" : item.receiverPhone);
            binding.inStorageTimeText.setText(new DateTime(item.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
            // Observable.just emits the formatted shelf once, synchronously, straight into
            // setText.
            io.reactivex.Observable.just(formatShelf(item.shelfName, item.shelfNum))
                    .subscribe(binding.shelfText::setText);
            // Selection is restored from the model on every bind because rows are recycled.
            if (item.isSelect) {
                binding.selectView.setSelected(true);
            } else {
                binding.selectView.setSelected(false);
            }
        }

        @Override
        public void onItemClick(OutBoundListItemBinding binding, int position) {
            PickupListResModel item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Toggles the flag and moves selectedCount by one; the count matches the flagged items
            // only while every selection change goes through here or through the select-all
            // handler.
            if (!item.isSelect) {
                item.isSelect = true;
                binding.selectView.setSelected(true);
                selectedCount++;
            } else {
                item.isSelect = false;
                binding.selectView.setSelected(false);
                selectedCount--;
            }
            updateConfirmButton();
            // Example: with 4 items, selecting the fourth makes selectedCount 4 and switches the
            // title to 取消全选; deselecting any one switches it back to 全选.
            if (selectedCount == adapter.getItems().size()) {
                OutBoundListActivity.this.binding.titleView.setText("取消全选");
            } else {
                OutBoundListActivity.this.binding.titleView.setText("全选");
            }
        }
    }.setErrorView(R.layout.empty_view_sad, binding ->
            ((EmptyViewSadBinding) binding).emptyTextView.setText(new StringBuilder().append("提示：未找到相关快递，请输入正确的")
                    .append("tel".equals(pickupType) ? "手机号码" : "取件码").toString()));


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 9.0F)));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh reruns the same query from the intent extras.
        binding.refreshLayout.setOnRefreshListener(this::loadData);
    }

    /**
     * 更新确认出库按钮状态
     */
    private void updateConfirmButton() {
        // A zero selection and a non-zero selection get different background drawables; the
        // non-zero label shows the count in bold through HTML, e.g. 【已选 2 条】 确定出库 for two items.
        if (selectedCount == 0) {
            binding.subtitleView.setBackgroundResource(2131230949);
            binding.subtitleView.setText("确定出库");
        } else {
            binding.subtitleView.setBackgroundResource(2131230951);
            binding.subtitleView.setText(TextUtil.fromHtmlCompat(String.format("【已选 <b>%d</b> 条】 确定出库", selectedCount)));
        }
    }

    private void loadData() {
        billNumber = getIntent().getStringExtra(NUMBERKEY);
        pickupType = getIntent().getStringExtra(pickTyp);
        // Without a number extra, no request is made.
        if (billNumber != null) {
            PickupListReqModel pickupListReqModel = new PickupListReqModel();
            pickupListReqModel.pickupType = pickupType;
            pickupListReqModel.pickupData = billNumber;
            presenter.loadList(pickupListReqModel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.out_bound_list;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (OutBoundListBinding) binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new OutBoundListPresenterImpl(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        initRecyclerView();
        loadData();
        //全选
        RxView.clicks(binding.titleView).subscribe(l -> {
            // Each model's flag comes from the title text read before it changes below, so this
            // loop must stay ahead of setText.
            for (PickupListResModel model : adapter.getItems()) {
                model.isSelect = TextUtils.equals("全选", binding.titleView.getText());
            }
            // Example: with 5 items and the title showing 全选, one tap flags all 5, sets
            // selectedCount to 5 and changes the title to 取消全选; the next tap clears them all and
            // resets the count to 0.
            if (TextUtils.equals("全选", binding.titleView.getText())) {
                binding.titleView.setText("取消全选");
                selectedCount = adapter.getItems().size();
            } else {
                binding.titleView.setText("全选");
                selectedCount = 0;
            }
            updateConfirmButton();
            // Rebinds every row so each selectView shows the new flags.
            adapter.notifyDataSetChanged();
        });
        //出库
        RxView.clicks(binding.subtitleView).subscribe(l -> {
            //如果按钮文字是重新输入
            if (binding.subtitleView.getText().toString().trim().equals("重新输入")) {
                // The subtitle reads 重新输入 only after an empty or failed query, and in that case
                // the click closes the screen with RESULT_OK.
                setResult(RESULT_OK);
                finish();
            } else {
                //点击出库按钮
                if (selectedCount == 0) {
                    ToastUtil.showShort("请至少选择一项");
                    return;
                }
                PickupGoodsReqModel pickupGoods = new PickupGoodsReqModel();
                pickupGoods.pickupType = pickupType;
                List<PickupGoodsReqModel.Pickup> waybills = new ArrayList<>();
                int problemCount = 0, rejectCount = 0;
                // Builds one Pickup per flagged item, with the receiver phone as its pickupData;
                // problem items and items whose statusCode is "40" are counted for the dialog, and
                // one item can count toward both.
                for (PickupListResModel model : adapter.getItems()) {
                    if (model.isSelect) {
                        PickupGoodsReqModel.Pickup pickup = new PickupGoodsReqModel.Pickup();
                        pickup.billCode = model.billCode;
                        pickup.expressCompanyCode = model.expressCompanyCode;
                        pickup.pickupData = model.receiverPhone;
                        waybills.add(pickup);
                        if (model.problem) {
                            problemCount++;
                        }
                        if (TextUtils.equals("40", model.statusCode)) {
                            rejectCount++;
                        }
                    }
                }
                // Guards against selectedCount being positive while no item is flagged.
                if (waybills.isEmpty()) return;
                // The request carries only pickupType at this point; the dialog adds the waybills
                // and the two check box flags.
                OutBoundConfirmDialog submitDialog = new OutBoundConfirmDialog(this, this, waybills, problemCount, rejectCount, pickupGoods);
                submitDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation while any parcel is still listed, because going back leaves them
        // unsubmitted.
        if (!adapter.getItems().isEmpty()) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("存在尚未出库的单号，是否返回？")
                    .setPositiveButton("返回", (d, i) -> super.onBackPressed())
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void outBoundList(List<PickupListResModel> list) {
        binding.refreshLayout.setRefreshing(false);
        // A non-empty result resets the selection and replaces the items; the 确认出库 text set here
        // is immediately replaced by updateConfirmButton's zero-count text. An empty or null list
        // shows the error view and switches the subtitle to 重新输入.
        if (list != null && !list.isEmpty()) {
            selectedCount = 0;
            binding.titleView.setText("全选");
            binding.titleView.setVisibility(View.VISIBLE);
            binding.subtitleView.setText("确认出库");
            showRecordCount(list.size());
            updateConfirmButton();
            adapter.setShowError(false);
            adapter.replaceItems(false, list);
        } else {
            showRecordCount(0);
            binding.titleView.setVisibility(View.GONE);
            binding.subtitleView.setText("重新输入");
            adapter.setShowError(true);
        }
    }

    @Override
    public void outBoundSuccess(List<PickupGoodsResModel> list) {
        binding.refreshLayout.setRefreshing(false);
        int successSum = 0, errorSum = 0;
        StringBuilder errorList = new StringBuilder();
        // Each successful record removes every selected item with the same billCode from the
        // adapter's list and decrements selectedCount once per removal; failures are counted, and
        // their bill code and description are collected. Example: 3 selected, 2 succeed and 1
        // fails, so two rows are removed, selectedCount drops to 1, and the dialog reports 2
        // succeeded and 1 failed.
        for (PickupGoodsResModel record : list) {
            if (record.resultCode == 1) {
                successSum++;
                //直接从列表中移除
                Iterator<PickupListResModel> iterator = adapter.getItems().iterator();
                while (iterator.hasNext()) {
                    PickupListResModel model = iterator.next();
                    if (TextUtils.equals(record.billCode, model.billCode) && model.isSelect) {
                        iterator.remove();
                        selectedCount--;
                    }
                }
            } else {
                errorSum++;
                errorList.append("【").append(record.billCode).append("】").append('\n')
                        .append(record.resultDesc).append('\n');
            }
        }
        adapter.notifyDataSetChanged();
        showRecordCount(adapter.getItems().size());
        updateConfirmButton();
        // Once nothing remains, the screen finishes with RESULT_OK; otherwise the results dialog
        // is shown, and the MarkerEvent is posted only on this branch.
        if (adapter.getItems().isEmpty()) {
            ToastUtil.showShort(successSum + "件快递出库成功");
            setResult(RESULT_OK);
            finish();
        } else {
            new AlertDialog.Builder(this).setTitle("出库结果").setMessage(successSum + "件快递出库成功，" + errorSum + "件快递出库失败\n" + errorList.toString())
                    .setPositiveButton("知道了", null)
                    .show();
            EventBus.getInstance().post(new MarkerEvent());
        }
    }

    @Override
    public void setDataError() {
        // Produces the same empty state as an empty list result, reached when the list request
        // fails.
        binding.refreshLayout.setRefreshing(false);
        showRecordCount(0);
        binding.titleView.setVisibility(View.GONE);
        binding.subtitleView.setText("重新输入");
        adapter.setShowError(true);
    }

    private void showRecordCount(int count) {
        // Renders the total with the count in bold and in color through HTML.
        binding.footerView.setText(TextUtil.fromHtmlCompat(String.format("共 <b><font color='#518dea'>%d</font></b> 条记录", count)));
    }

    /**
     * 将货架号和货架名片接起来
     */
    private String formatShelf(String shelfName, String shelfNum) {
        // Examples: A and 3 give A-3, A with an empty number gives A, and both empty give an empty
        // string.
        String shelf;
        if (TextUtils.isEmpty(shelfName) || TextUtils.isEmpty(shelfNum)) {
            if (!TextUtils.isEmpty(shelfName)) {
                shelf = shelfName;
            } else if (!TextUtils.isEmpty(shelfNum)) {
                shelf = shelfNum;
            } else {
                shelf = "";
            }
        } else {
            shelf = shelfName + "-" + shelfNum;
        }
        return shelf;
    }

    /**
     * These BaseView methods delegate to ActivityHelper, passing this activity.
     */
    @Override
    public void initTitle(Activity activity, String title) {
        ActivityHelper.initTitle(this, activity, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
    public String getActivityTitle() {
        return "出库列表";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String processText(String text) {
        return ActivityHelper.processText(this, text);
    }

    @Override
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }
}
