/*
 * Lists the inbound orders the repository reports as completed, one row per order, with a header
 * that counts them. initView sets up the recycler and then calls reloadList, which gets the orders
 * from the presenter, puts them in the adapter and rewrites the count. Because of this, binding
 * and presenter must both be set before initView runs. A long press on a row asks for
 * confirmation, deletes that order by courier company code and bill code through the presenter,
 * and reloads on success. A RESULT_OK answer to request code 3001 also triggers a reload.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.InBoundListItemBinding;
import com.ixvoro.android.nearby.databinding.UploadDetailBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.util.List;

public class UploadDetailActivity extends AppCompatActivity implements BaseView<UploadDetailBinding>, UploadDetailView {
    public static final String KEY_INBOUND_BILL_CODE = "inBoundBillCode";

    private UploadDetailBinding binding;
    private UploadDetailPresenter presenter;

    /**
     * Binds each InBoundOrder to a list row and handles long-press deletion; its items are
     * replaced whenever reloadList runs.
     */
    private BindingAdapter<InBoundListItemBinding, InBoundOrder> adapter = new BindingAdapter<InBoundListItemBinding, InBoundOrder>(R.layout.in_bound_list_item) {
        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(InBoundListItemBinding binding, int position) {
            final InBoundOrder order = getItem(position);
            // A position with no order leaves the row as it is.
            if (order == null) return;

            binding.billCodeText.setText(order.billCode);
            binding.billCodeText.setSelected(true);
            binding.statusView.setVisibility(View.GONE);

            // Shelf label: "shelf-custom" when both are set, otherwise whichever one is present
            StringBuilder shelfBuilder = new StringBuilder();
            // Worked example: shelf A3 with custom code 12 gives A3-12, and custom code 12 alone
            // gives 12. With both null or empty the label is blank, since TextUtils.isEmpty treats
            // null as empty.
            if (!TextUtils.isEmpty(order.shelfNumber) && !TextUtils.isEmpty(order.customCode)) {
                shelfBuilder.append(order.shelfNumber).append('-').append(order.customCode);
            } else {
                if (TextUtils.isEmpty(order.shelfNumber) && !TextUtils.isEmpty(order.customCode)) {
                    shelfBuilder.append(order.customCode);
                }
                if (!TextUtils.isEmpty(order.shelfNumber) && TextUtils.isEmpty(order.customCode)) {
                    shelfBuilder.append(order.shelfNumber);
                }
            }

            binding.courierIcon.setImageResource(AppConstants.getCourierIconRes(order.expressCompanyCode));
            binding.shelfText.setText(shelfBuilder.toString());
            binding.phoneText.setVisibility(View.VISIBLE);
            binding.nameDivider.setVisibility(View.INVISIBLE);
            binding.phoneText.setText("手机号：" + order.receiverPhone);
            // A null receiver name is shown as an empty value after the label.
            binding.nameText.setText("收件人：" + (order.receiverName != null ? order.receiverName : ""));

            binding.getRoot().setSelected(true);
            binding.tagView.setVisibility(View.GONE);
            binding.extraView.setVisibility(View.GONE);
        }

        @Override
        public void onItemLongClick(InBoundListItemBinding binding, int position) {
            final InBoundOrder order = getItem(position);
            if (order == null) return;

            new AlertDialog.Builder(UploadDetailActivity.this)
                    .setMessage("是否删除单号【" + order.billCode + "】？")
                    .setPositiveButton("删除", (dialog, which) -> {
                        // The delete runs in the dialog's click callback, and the list is reloaded
                        // only when the presenter reports success, so a failed delete leaves the
                        // shown rows unchanged.
                        if (presenter.deleteOrderByCode(order.expressCompanyCode, order.billCode)) {
                            ToastUtil.showShort("单号已删除");
                            reloadList();
                        } else {
                            ToastUtil.showShort("单号删除失败，请重试");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    };

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding(UploadDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new UploadDetailPresenterImpl(this);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp(this, 1.0F)));
        binding.recyclerView.setAdapter(adapter);

        reloadList();
    }

    private void reloadList() {
        // Reads the whole list again rather than removing one row, so the rows and the count
        // follow the repository after a delete.
        List<InBoundOrder> orders = presenter.loadAllOrders();
        adapter.replaceItems(false, orders);

        // The count is taken from the adapter after the replacement; with 5 orders the label reads
        // 共 5 条记录 with the number in colour.
        binding.labelText.setText(TextUtil.fromHtmlCompat(String.format("共 <font color='#518dea'>%s</font> 条记录", adapter.getItems().size())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3001 equals InBoundDetailActivity.INBOUND_REQUEST_DETAIL, and that screen returns
        // RESULT_OK after deleting an order, so the list is read again.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            reloadList();
        }
    }

    @Override
    public String getActivityTitle() {
        return "已传记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.upload_detail;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
