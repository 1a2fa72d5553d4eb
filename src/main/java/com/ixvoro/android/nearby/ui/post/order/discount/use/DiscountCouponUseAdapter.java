/*
 * Lists the orders a coupon can be redeemed against, with a single selection driven by each
 * order's checked flag. bindItem records the position of the checked row in checkedPosition.
 * Tapping a row's selector unchecks the order at that position and checks the tapped one. It then
 * rebinds every row so the new position is recorded.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.use;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.databinding.ItemUseCouponOrderBinding;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.joda.time.DateTime;

public class DiscountCouponUseAdapter extends BindingAdapter<ItemUseCouponOrderBinding, CouponDetailResModel.Order> {

    /**
     * Stays -1 until a checked row has been bound. Only bindItem sets it, so it holds the last
     * checked row drawn.
     */
    private int checkedPosition = -1;

    public DiscountCouponUseAdapter(int layoutId) {
        super(layoutId);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ItemUseCouponOrderBinding binding, int position) {
        CouponDetailResModel.Order item = getItem(position);
        if (item == null) {
            return;
        }

        if (position == 0) {
            binding.a.setVisibility(View.GONE);
        } else {
            binding.a.setVisibility(View.VISIBLE);
        }

        if (item.checked) {
            checkedPosition = position;
            binding.b.setSelected(true);
        } else {
            binding.b.setSelected(false);
        }
        binding.d.setText(item.txLogisticId);
        binding.e.setText(TextUtils.isEmpty(item.actualPrice) ? "--" : "¥" + item.actualPrice);
        binding.g.setText(item.address);
        binding.f.setText(item.name);
        binding.i.setText(item.consignee);
        binding.j.setText(item.shippingAddress);
        binding.c.setText(TextUtils.isEmpty(item.billCode) ? "暂无运单号" : item.billCode);
        // A printTime of 0 shows --. Any other value is formatted as epoch milliseconds in the
        // default zone.
        binding.h.setText("打印时间：" + (item.printTime == 0 ? "--" : new DateTime(item.printTime).toString("YYYY-MM-dd HH:mm:ss")));

        binding.b.setOnClickListener(v -> {
            // With no recorded checked row the tap is ignored, so selection only works once some
            // order starts out checked.
            if (checkedPosition == -1) {
                return;
            }
            CouponDetailResModel.Order preItem = getItem(checkedPosition);
            if (preItem != null) {
                preItem.checked = false;
            }
            item.checked = true;
            notifyDataSetChanged();
        });
    }
}
