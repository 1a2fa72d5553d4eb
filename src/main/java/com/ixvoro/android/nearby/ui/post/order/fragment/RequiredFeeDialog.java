/*
 * Asks for the cash-on-delivery amount when a freight order without a positive amount is about to
 * print. A valid amount is written into the order, which is sent to modifyOrder with the print
 * flag set and the row's selected template.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import android.content.Context;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.InputMoneyBinding;
import com.ixvoro.android.nearby.databinding.PostOrderItemBinding;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.widget.InputMoneyDialog;

class RequiredFeeDialog extends InputMoneyDialog {

    final PostOrderFragment fragment;
    final ListMailOrdersResModel.MailOrderVo order;
    final int position;
    final PostOrderItemBinding itemBinding;

    RequiredFeeDialog(PostOrderFragment fragment, Context context, ListMailOrdersResModel.MailOrderVo order, int position, PostOrderItemBinding itemBinding) {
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
        // The title dismisses the dialog, and the unit view acts as the confirm button.
        binding.moneyTitle.setOnClickListener(v -> dismiss());
        binding.moneyUnit.setOnClickListener(v -> {

            Double input = TextUtil.parseRoundedDouble(binding.moneyInput.getText().toString());
            // Any amount above zero is accepted; 0 or a negative value shows a toast and keeps the
            // dialog open.
            if (input <= 0) {
                ToastUtil.showShort("输入金额不合法");
                return;
            }
            //shippingFee 数据模型
            order.money = String.valueOf(input);
            // 调用修改数字
            fragment.presenter.modifyOrder(order, position, true, itemBinding.templateSpinner.getSelectedItemPosition());
            dismiss();
        });
    }
}
