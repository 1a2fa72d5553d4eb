/*
 * Toggles the voucher choice for one row. Tapping a selected row clears the activity's choice and
 * greys the summary text. Tapping any other row makes its voucher the only choice and shows an
 * orange summary with its denomination. The whole list is then rebound so every row checks itself
 * against the new choice.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.VoucherItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketResponse;

class VoucherSelectListener implements View.OnClickListener {

    final VoucherAdapter adapter;
    final VoucherItemLayoutBinding binding;
    final UserExchangeBucketResponse.VoucherVo voucher;

    VoucherSelectListener(VoucherAdapter adapter, VoucherItemLayoutBinding binding, UserExchangeBucketResponse.VoucherVo voucher) {
        this.adapter = adapter;
        this.binding = binding;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View view) {
        // The row's selected state comes from the last bind, which compared the row's item with
        // selectedVoucher.
        if (binding.selectView.isSelected()) {
            adapter.activity.selectedVoucher = null;
            adapter.activity.binding.secondaryText.setText(null);
            adapter.activity.binding.secondaryText.setTextColor(
                    adapter.activity.getResources().getColor(R.color.veel_light_gray)
            );
        } else {
            // Assigning replaces any earlier choice, so at most one voucher is ever selected.
            adapter.activity.selectedVoucher = voucher;
            adapter.activity.binding.secondaryText.setText("已选中1张，可抵扣" + adapter.activity.selectedVoucher.denomination + "元");
            adapter.activity.binding.secondaryText.setTextColor(
                    adapter.activity.getResources().getColor(R.color.veel_text_orange)
            );
        }
        // A full rebind is needed because the previously selected row, which may sit elsewhere in
        // the list, must be unhighlighted.
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
