/*
 * Confirmation dialog shown before an outbound batch is submitted. The list activity passes in the
 * selected waybills, the counts of problem and customer-rejected items, and a partly filled
 * request. bindView builds the summary text and shows only the check boxes that apply. Confirming
 * copies the waybills and both check box states into that request and hands it to the activity's
 * presenter for submission.
 */
package com.ixvoro.android.nearby.ui.outbound.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBinding;
import com.ixvoro.android.nearby.model.request.PickupGoodsReqModel;
import com.ixvoro.android.nearby.widget.ProblemConfirmDialog;

import java.util.List;

/**
 * 出库确认弹窗
 */
class OutBoundConfirmDialog extends ProblemConfirmDialog {

    final List waybills;
    final int problemCount;
    final int rejectCount;
    final PickupGoodsReqModel waybillRequest;
    final OutBoundListActivity activity;

    OutBoundConfirmDialog(OutBoundListActivity activity, Context context, List waybills, int problemCount, int rejectCount, PickupGoodsReqModel waybillRequest) {
        super(context);
        this.activity = activity;
        this.waybills = waybills;
        this.problemCount = problemCount;
        this.rejectCount = rejectCount;
        this.waybillRequest = waybillRequest;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(ProblemConfirmDialogBinding binding) {
        super.bindView(binding);
        StringBuffer text = new StringBuffer("已选中" + waybills.size() + "件快递");
        // The four branches depend on which counts are non-zero; the first check box goes with
        // problem items and the second with rejected items. Example: 3 selected, 1 problem and 0
        // rejected takes the third branch, shows only the first box and reads 已选中3件快递，其中包含1件问题件.
        if (problemCount == 0 && rejectCount == 0) {
            text.append("，是否确认出库");
            binding.firstCheckBox.setVisibility(View.GONE);
            binding.secondCheckBox.setVisibility(View.GONE);
        } else if (problemCount == 0) {
            text.append("，其中包含").append(rejectCount).append("件客户拒收件");
            binding.firstCheckBox.setVisibility(View.GONE);
            binding.secondCheckBox.setVisibility(View.VISIBLE);
        } else if (rejectCount == 0) {
            text.append("，其中包含").append(problemCount).append("件问题件");
            binding.firstCheckBox.setVisibility(View.VISIBLE);
            binding.secondCheckBox.setVisibility(View.GONE);
        } else {
            text.append("，其中包含").append(problemCount).append("件问题件，")
                    .append(rejectCount).append("件客户拒收件");
            binding.firstCheckBox.setVisibility(View.VISIBLE);
            binding.secondCheckBox.setVisibility(View.VISIBLE);
        }
        binding.thirdTextView.setText(text);
        binding.firstTextView.setOnClickListener(v -> dismiss());
        binding.secondTextView.setOnClickListener(v -> {
            // Guards against an empty selection so no request is sent without waybills.
            if (waybills.size() == 0) {
                ToastUtil.showShort("没有可以出库的包裹");
                return;
            }
            // The caller's request object is filled in place before submission, and the checked
            // state of a hidden check box is read as well.
            waybillRequest.waybills = waybills;
            waybillRequest.pickupProblem = binding.firstCheckBox.isChecked();
            waybillRequest.pickupReject = binding.secondCheckBox.isChecked();
            activity.presenter.submitPickup(waybillRequest);
            dismiss();
        });
    }
}
