package com.ixvoro.android.nearby.widget;

import android.content.Context;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBinding;

/**
 * Confirmation before an outbound that may include problem or rejected parcels: a message, a
 * checkbox for each kind and cancel/confirm texts. Subclasses fill it in {@link #bindView}.
 */
public class ProblemConfirmDialog extends CommonAlertDialog<ProblemConfirmDialogBinding> {

    public ProblemConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.problem_confirm_dialog;
    }

    @Override
    public void bindView(ProblemConfirmDialogBinding binding) {
    }
}
