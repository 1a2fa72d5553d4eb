/*
 * Two-button dialog: the confirm button runs onConfirm() and then closes it; the other button only
 * closes it.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ViewPickUpBillBinding;

public class  PickupDialog extends CommonAlertDialog<ViewPickUpBillBinding> {
    @Override
    public void bindView(ViewPickUpBillBinding binding) {
        binding.secondTextView.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });

        binding.firstTextView.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pick_up_bill;
    }

    /**
     * Empty here; a subclass can override it to act on confirm, and it runs before dismiss().
     */
    public void onConfirm() {
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected PickupDialog(Context context) {
        super(context);
    }
}
