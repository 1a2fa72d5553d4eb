/*
 * Edits the cash-on-delivery amount of a freight order when its amount is tapped in the list. A
 * valid amount is written into the order and sent to modifyOrder with the print flag off, so the
 * row is updated without printing.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import android.content.Context;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.InputMoneyBinding;
import com.ixvoro.android.nearby.databinding.PostOrderItemBinding;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.widget.InputMoneyDialog;

class ShippingFeeDialog extends InputMoneyDialog {

    final PostOrderFragment fragment;
    final ListMailOrdersResModel.MailOrderVo order;
    final int position;
    final PostOrderItemBinding itemBinding;

    ShippingFeeDialog(PostOrderFragment fragment, Context context, ListMailOrdersResModel.MailOrderVo order, int position, PostOrderItemBinding itemBinding) {
        super(context);
        this.fragment = fragment;
        this.order = order;
        this.position = position;
        this.itemBinding = itemBinding;
    }

    @Override
    public void onBindView(InputMoneyBinding binding) {
        super.onBindView(binding);

        binding.moneyHint.setText("请输入到付金额");
        binding.moneyTitle.setOnClickListener(v -> dismiss());
        binding.moneyUnit.setOnClickListener(v -> {

            Double input = TextUtil.parseRoundedDouble(binding.moneyInput.getText().toString());
            // Accepts amounts above 0 up to 100000; for example, 100000 passes, while 0 or
            // 100000.5 shows a toast and keeps the dialog open.
            if (input <= 0 || input > 100000) {
                ToastUtil.showShort("输入金额不合法");
                return;
            }
            //shippingFee 数据模型
            order.money = String.valueOf(input);
            // 调用修改数字
            fragment.presenter.modifyOrder(order, position, false, itemBinding.templateSpinner.getSelectedItemPosition());
            dismiss();
        });
    }
}
