/*
 * Lists inbound bills from InBoundBillRepository that still have completed orders stored locally,
 * each showing its company icon, courier, creation time and order count. All loading goes through
 * refreshList, which asks the presenter for bills, replaces the adapter contents and rewrites the
 * record count. refreshList runs on every resume and after a successful delete or clear. Tapping
 * an item opens its upload detail by bill code, a long press offers to delete that bill's
 * completed orders, and the bottom button offers to clear uploaded records. Presenter calls return
 * booleans directly, and those booleans pick the toast text.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.UploadListBinding;
import com.ixvoro.android.nearby.databinding.UploadListItemBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;
import java.util.List;

import org.joda.time.DateTime;

public class UploadListActivity extends AppCompatActivity implements BaseView, UploadListView {

    private UploadListPresenter presenter;
    private UploadListBinding binding;
    /**
     * Adapter over InBoundBill items. The constructor argument is the raw id of the item layout,
     * and the three overrides bind rows and handle tap and long press.
     */
    private BindingAdapter<UploadListItemBinding, InBoundBill> adapter = new BindingAdapter<UploadListItemBinding, InBoundBill>(2131493387) {
        @Override
        public void bindItem(UploadListItemBinding itemBinding, int position) {
            InBoundBill bill = getItem(position);
            if (bill == null) {
                return;
            }

            // The icon resource is picked from the bill's company code through AppConstants.
            itemBinding.companyIcon.setImageResource(AppConstants.getCourierIconRes(bill.companyCode));
            itemBinding.companyNameText.setText(bill.companyName);
            itemBinding.courierNameText.setText(bill.courierName);
            itemBinding.courierCodeText.setText(bill.courierCode);
            itemBinding.createTimeText.setText(new DateTime(bill.createTime).toString("YYYY-MM-dd HH:mm"));
            // goods holds the completed orders that getBills attached, so this number is the
            // completed-order count.
            itemBinding.goodsCountText.setText(String.valueOf(bill.goods.size()));
        }

        @Override
        public void onItemClick(UploadListItemBinding itemBinding, int position) {
            InBoundBill bill = getItem(position);
            RouteBuilder builder = Router.build("/inbound/bill/UploadDetailActivity");
            // Passes only the bill code, under the inBoundBillCode key.
            builder.putString("inBoundBillCode", bill.inBoundBillCode);
            builder.navigate();
        }

        @Override
        public void onItemLongClick(UploadListItemBinding itemBinding, int position) {
            // The pressed bill is captured before the dialog opens, so the user's answer applies
            // to that bill.
            final InBoundBill bill = getItem(position);
            new AlertDialog.Builder(UploadListActivity.this)
                    .setMessage("是否删除此条入库单？")
                    .setPositiveButton("删除", (dialog, which) -> {
                        // deleteBill returns false when the repository throws, and the list is
                        // reloaded only on success.
                        if (presenter.deleteBill(bill.inBoundBillCode)) {
                            ToastUtil.showShort("入库单已删除");
                            refreshList();
                        } else {
                            ToastUtil.showShort("入库单删除失败，请重试");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    };

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Fresh list from the presenter, with each bill's goods already filled in.
        List<InBoundBill> bills = presenter.getBills();
        adapter.replaceItems(false, bills);
        // The count is read from the adapter after replacement and wrapped in a font tag rendered
        // as HTML. For example, three bills show 共 3 条记录 with the 3 in the #518dea color.
        binding.summaryText.setText(TextUtil.fromHtmlCompat(String.format("共 <font color='#518dea'>%s</font> 条记录", adapter.getItems().size())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (UploadListBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new UploadListPresenterImpl(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Rows are separated by a 1 dp divider, converted to pixels for the current screen
        // density.
        RecyclerItemDivider itemDecoration = new RecyclerItemDivider(DensityUtils.dp2px(this, 1.0F));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);

        RxView.clicks(binding.button).subscribe(aVoid -> {
            // An empty adapter stops here with a toast instead of opening the confirmation.
            if (adapter.getItems().isEmpty()) {
                ToastUtil.showShort("暂无数据，无法清空");
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage("是否清空所有记录？")
                    .setPositiveButton("清空", (dialog, which) -> {
                        // clearUploaded is called only after the user confirms. On failure the
                        // list is left as it was.
                        if (presenter.clearUploaded()) {
                            ToastUtil.showShort("本地已传记录已清空");
                            refreshList();
                        } else {
                            ToastUtil.showShort("本地已传记录清空失败，请重试");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        });
    }

    @Override
    public int getLayoutId() {
        return 2131493386;
    }

    @Override
    public String getActivityTitle() {
        return "已传入库单";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView does not load data, so this call also fills the list the first time.
        refreshList();
    }

    /**
     * The remaining BaseView methods forward to ActivityHelper with this activity.
     */
    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public void setupActivity(Activity activity, String text) {
        ActivityHelper.setupActivity(this, activity, text);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public String resolveText(String key) {
        return ActivityHelper.resolveText(this, key);
    }

    @Override
    public boolean saveBitmap(String filepath, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, filepath, bitmap);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public Context getViewContext() {
        // Serves as the context for UploadListView. The methods of UploadListPresenterImpl do not
        // use it.
        return this;
    }
}
