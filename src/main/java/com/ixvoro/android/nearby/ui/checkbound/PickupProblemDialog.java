/*
 * Confirmation dialog bound to a CheckInventoryActivity. Its first view only dismisses. Its second
 * dismisses, builds the activity's outbound request, copies the checkbox state into
 * pickupProblemBill, and passes the request with the edit model to the activity presenter's
 * editAndOutbound.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBinding;
import com.ixvoro.android.nearby.model.request.CheckoutInventoryReqModel;
import com.ixvoro.android.nearby.model.request.EditInventoryInfoReqModel;
import com.ixvoro.android.nearby.widget.ProblemConfirmDialog;

class PickupProblemDialog extends ProblemConfirmDialog {

    final CheckInventoryActivity activity;
    final EditInventoryInfoReqModel model;

    PickupProblemDialog(CheckInventoryActivity activity, Context context, EditInventoryInfoReqModel model) {
        super(context);
        this.activity = activity;
        this.model = model;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(final ProblemConfirmDialogBinding binder) {
        super.bindView(binder);
        // The pending count is outboundCount minus the adapter's item count, floored at zero, so 5
        // minus 7 shows 0.
        int outboundCount = (activity).outboundCount - activity.adapter.getItems().size();
        if (outboundCount<0) outboundCount = 0;
        binder.thirdTextView.setText("待出库包裹" + outboundCount + "条");
        binder.firstTextView.setOnClickListener(v -> dismiss());
        binder.secondTextView.setOnClickListener(v -> {
            dismiss();
            CheckoutInventoryReqModel inventoryModel = activity.getOutboundInventoryModel();
            inventoryModel.pickupProblemBill = binder.firstCheckBox.isChecked();
            activity.presenter.editAndOutbound(model, inventoryModel);
        });
    }
}
