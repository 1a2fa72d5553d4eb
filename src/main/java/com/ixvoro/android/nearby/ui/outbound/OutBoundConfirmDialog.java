/*
 * Confirmation dialog shown before a bulk outbound. It summarises how many parcels are selected
 * and how many of them are problem or customer-rejected parcels, and shows a checkbox for each
 * category that is present. On confirm it builds a MassOutBoundReqModel and hands it to the owning
 * fragment's presenter. The checkbox states become the request's pickupProblem and pickupReject
 * flags.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.content.Context;
import android.view.View;

import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBinding;
import com.ixvoro.android.nearby.model.request.MassOutBoundReqModel;
import com.ixvoro.android.nearby.widget.ProblemConfirmDialog;

import java.util.List;

class OutBoundConfirmDialog extends ProblemConfirmDialog {

    final MassOutBoundFragment fragment;
    /**
     * Raw list passed unchanged into the request's waybills; its size is the count shown in the
     * summary.
     */
    final List waybills;
    final int problemCount;
    final int rejectCount;

    OutBoundConfirmDialog(MassOutBoundFragment fragment, Context context, List waybills, int problemCount, int rejectCount) {
        super(context);
        this.fragment = fragment;
        this.waybills = waybills;
        this.problemCount = problemCount;
        this.rejectCount = rejectCount;
    }

    @Override
    public void bindView(ProblemConfirmDialogBinding binding) {
        super.bindView(binding);
        StringBuffer sb = new StringBuffer();
        sb.append("已选中" + waybills.size() + "件快递");
        // Four cases, chosen by which counts are zero; e.g. 5 selected with 2 problem and 0
        // rejected takes the third branch, which adds the problem count to the text and shows only
        // the first checkbox.
        if (problemCount == 0 && rejectCount == 0) {
            sb.append("，是否确认出库");
            binding.firstCheckBox.setVisibility(View.GONE);
            binding.secondCheckBox.setVisibility(View.GONE);
        } else if (problemCount == 0) {
            sb.append("，其中包含");
            sb.append(rejectCount);
            sb.append("件客户拒收件");
            binding.secondCheckBox.setVisibility(View.VISIBLE);
            binding.firstCheckBox.setVisibility(View.GONE);
        } else if (rejectCount == 0) {
            sb.append("，其中包含");
            sb.append(problemCount);
            sb.append("件问题件");
            binding.secondCheckBox.setVisibility(View.GONE);
            binding.firstCheckBox.setVisibility(View.VISIBLE);
        } else {
            sb.append("，其中包含");
            sb.append(problemCount);
            sb.append("件问题件，");
            sb.append(rejectCount);
            sb.append("件客户拒收件");
            binding.secondCheckBox.setVisibility(View.VISIBLE);
            binding.firstCheckBox.setVisibility(View.VISIBLE);
        }
        binding.thirdTextView.setText(sb);
        // The first button only dismisses; the second confirms.
        binding.firstTextView.setOnClickListener(v -> dismiss());
        binding.secondTextView.setOnClickListener(v -> {
            // With an empty selection no request is sent, but the dialog is still dismissed.
            if (waybills.size() > 0) {
                MassOutBoundReqModel model = new MassOutBoundReqModel();
                // The checked state of each box is read whether or not the box is visible.
                model.pickupProblem = binding.firstCheckBox.isChecked();
                model.pickupReject = binding.secondCheckBox.isChecked();
                model.waybills = waybills;
                // Requires the fragment's presenter to be set by the time the user confirms.
                fragment.presenter.massOutBound(model);
            }
            dismiss();
        });
    }
}
