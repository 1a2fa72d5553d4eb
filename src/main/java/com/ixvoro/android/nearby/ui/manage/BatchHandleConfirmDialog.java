/*
 * Confirmation dialog for a batch outbound request. It builds a message from the number of
 * selected operation ids and the counts of problem and rejected parcels, and shows one checkbox
 * for each nonzero count. On confirm it writes the two checkbox states into the request model the
 * caller supplied and passes that model to the activity presenter's batchHandle.
 */
package com.ixvoro.android.nearby.ui.manage;

import android.content.Context;
import android.view.View;

import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBinding;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.widget.ProblemConfirmDialog;

class BatchHandleConfirmDialog extends ProblemConfirmDialog {
    final GoodsManageActivity activity;
    final BatchHandleReqModel model;
    final int problemCount;
    final int rejectCount;

    BatchHandleConfirmDialog(GoodsManageActivity activity, Context context, BatchHandleReqModel model, int problemCount, int rejectCount) {
        super(context);
        this.activity = activity;
        this.model = model;
        this.problemCount = problemCount;
        this.rejectCount = rejectCount;
    }

    @Override
    public void bindView(ProblemConfirmDialogBinding binding) {
        super.bindView(binding);
        // The message always starts with the selection size, e.g. 5 ids with 2 problem and 0
        // rejected parcels gives "已选中5件快递，其中包含2件问题件", and only the first checkbox is shown.
        StringBuffer content = new StringBuffer("已选中" + model.operationIds.size() + "件快递");
        // Four branches cover the zero/nonzero combinations of the two counts; the first checkbox
        // always pairs with problem parcels and the second with rejected ones.
        if (problemCount == 0 && rejectCount == 0) {
            content.append("，是否确认出库");
            binding.firstCheckBox.setVisibility(View.GONE);
            binding.secondCheckBox.setVisibility(View.GONE);
        } else if (problemCount == 0) {
            content.append("，其中包含");
            content.append(rejectCount);
            content.append("件客户拒收件");
            binding.secondCheckBox.setVisibility(View.VISIBLE);
            binding.firstCheckBox.setVisibility(View.GONE);
        } else if (rejectCount == 0) {
            content.append("，其中包含");
            content.append(problemCount);
            content.append("件问题件");
            binding.secondCheckBox.setVisibility(View.GONE);
            binding.firstCheckBox.setVisibility(View.VISIBLE);
        } else {
            content.append("，其中包含");
            content.append(problemCount);
            content.append("件问题件，");
            content.append(rejectCount);
            content.append("件客户拒收件");
            binding.secondCheckBox.setVisibility(View.VISIBLE);
            binding.firstCheckBox.setVisibility(View.VISIBLE);
        }
        binding.thirdTextView.setText(content);
        // Cancelling only closes the dialog and leaves the model untouched.
        binding.firstTextView.setOnClickListener(v -> this.dismiss());

        binding.secondTextView.setOnClickListener(v -> {
            // The flags are written into the same model object the activity passed in, just before
            // the request is started, so the caller's model is changed too.
            this.model.pickupProblem = binding.firstCheckBox.isChecked();
            this.model.pickupReject = binding.secondCheckBox.isChecked();
            activity.presenter.batchHandle(this.model);
            // The dialog closes after the request has been handed off, not after it finishes.
            dismiss();
        });
    }
}
