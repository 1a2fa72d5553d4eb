package com.ixvoro.android.nearby.widget;

import android.content.Context;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ConfirmInboundDialogBinding;

/**
 * Asks what to do with a parcel that needs a second look after it was booked in: the screens
 * override bindView to set the message and wire the buttons (delete it, or keep it and go on).
 */
public class ConfirmInboundDialog extends CommonAlertDialog<ConfirmInboundDialogBinding> {

    public ConfirmInboundDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_inbound_dialog;
    }

    /**
     * Only the screen's buttons close the dialog, as the scan screens stay locked until one is
     * pressed.
     */
    @Override
    public void bindView(ConfirmInboundDialogBinding binding) {
        setCancelable(false);
    }
}
