package com.ixvoro.android.nearby.widget;

import android.content.Context;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ShiftDialogBinding;

/**
 * Moves parcels to another shelf: the shelf to choose, whether to send the receivers a message,
 * cancel and confirm. Callers wire the views in {@link #bindView}.
 */
public class ShiftDialog extends CommonAlertDialog<ShiftDialogBinding> {

    public ShiftDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shift_dialog;
    }

    @Override
    public void bindView(ShiftDialogBinding binding) {
    }
}
