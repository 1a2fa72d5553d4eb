/*
 * Binds each row in one of two shapes, chosen by the item's concrete type: an owned voucher with a
 * select toggle, or a store coupon with an exchange button. The selection lives on the activity,
 * so a voucher row is highlighted by comparing its item with activity.selectedVoucher. A coupon
 * row opens a confirmation dialog, which sends the exchange through the activity's presenter.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixvoro.android.nearby.databinding.VoucherItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.IVoucher;
import com.ixvoro.android.nearby.model.response.StoreTicketResModel;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketResponse;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.joda.time.DateTime;

class VoucherAdapter extends BindingAdapter<VoucherItemLayoutBinding, IVoucher> {

    /**
     * Owning activity: its selectedVoucher is read during binding, and it serves as both context
     * and presenter holder for the dialogs.
     */
    final VoucherActivity activity;

    VoucherAdapter(VoucherActivity activity, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(VoucherItemLayoutBinding binding, int position) {
        IVoucher item = getItem(position);
        // Null items are skipped, and the row keeps whatever it showed before.
        if (item == null) return;
        if (item instanceof UserExchangeBucketResponse.VoucherVo) {
            UserExchangeBucketResponse.VoucherVo bean = (UserExchangeBucketResponse.VoucherVo) item;
            // A null denomination is shown as "0" rather than "null".
            binding.amountText.setText(bean.denomination == null ? "0" : String.valueOf(bean.denomination));
            binding.thresholdText.setText("满" + bean.threshold + "元可使用");
            binding.nameText.setText("" + bean.title);
            binding.descText.setText("使用期限：" + new DateTime(bean.expireTime).toString("YYYY-MM-dd HH:mm:ss"));
            // Each branch sets the visibility of the tag, the select view and the exchange button,
            // because recycled rows can switch between the two item kinds.
            binding.exchangeTag.setVisibility(View.GONE);
            // Only status "0" enables the content layout; since equals is called on the literal, a
            // null status disables it without throwing.
            binding.contentLayout.setEnabled("0".equals(bean.status));
            binding.selectView.setVisibility(View.VISIBLE);
            binding.exchangeButton.setVisibility(View.GONE);
            // Selection is matched by reference, so only the same object instance that was chosen
            // shows as selected.
            binding.selectView.setSelected(item == activity.selectedVoucher);
            // A new listener is created on each bind so that it holds this row's current binding
            // and item.
            binding.selectView.setOnClickListener(new VoucherSelectListener(this, binding, bean));
        }
        if (item instanceof StoreTicketResModel) {
            StoreTicketResModel bean = (StoreTicketResModel) item;
            binding.amountText.setText(bean.denomination != null ? String.valueOf(bean.denomination) : "0");
            binding.nameText.setText(bean.productName);
            binding.thresholdText.setText("满" + bean.threshold + "元可使用");
            binding.descText.setText("兑换将消耗" + bean.price + "星火币");
            binding.selectView.setVisibility(View.GONE);
            binding.exchangeButton.setVisibility(View.VISIBLE);
            binding.exchangeTag.setVisibility(View.VISIBLE);
            binding.exchangeButton.setOnClickListener((View v) -> {
                // The activity doubles as the dialog's context and as its route to the presenter.
                new VoucherExchangeDialog(this, activity, bean).show();
            });
        }
    }
}
