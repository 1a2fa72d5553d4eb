/*
 * Binds one coupon-use record per row: the order's logistic id with a copy button, the discount
 * amount, the coupon code, the use time and the bill code.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.record;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ItemDiscountCouponRecordBinding;
import com.ixvoro.android.nearby.model.response.CouponRecordResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.joda.time.DateTime;

public class DiscountCouponUseRecordAdapter extends BindingAdapter<ItemDiscountCouponRecordBinding, CouponRecordResModel> {

    public DiscountCouponUseRecordAdapter(int layoutId) {
        super(layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ItemDiscountCouponRecordBinding binding, int position) {
        // A row whose record or orderInfo is null returns before any view is set, so its views
        // keep whatever they already showed.
        CouponRecordResModel item = getItem(position);
        if (item == null) {
            return;
        }

        if (item.orderInfo == null) {
            return;
        }

        // View a is hidden on the first row and shown on every other row. Both branches are needed
        // because bindings are reused across positions.
        if (position == 0) {
            binding.a.setVisibility(View.GONE);
        } else {
            binding.a.setVisibility(View.VISIBLE);
        }

        binding.g.setText(item.orderInfo.txLogisticId);
        // The copy button reads g's text when tapped, and g holds the orderInfo.txLogisticId bound
        // just above.
        binding.b.setOnClickListener(v -> {
            TextUtil.copyToClipboard(binding.g.getText().toString());
            ToastUtil.showShort("复制成功");
        });
        binding.f.setText("¥" + item.discountValue);
        binding.d.setText("券码: " + item.couponCode);
        // useTime is read as epoch milliseconds by Joda DateTime and shown in the default zone;
        // null shows --.
        binding.e.setText(item.useTime == null ? "--" : new DateTime(item.useTime).toString("YYYY-MM-dd HH:mm:ss"));
        binding.c.setText("运单号：" + (TextUtils.isEmpty(item.orderInfo.billCode) ? "暂无运单号" : item.orderInfo.billCode));
    }
}
