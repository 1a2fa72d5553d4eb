/*
 * A prompt dialog that shows an optional message with confirm and cancel buttons. Confirm opens
 * the user registration route with the current user's mobile number and then closes the dialog.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.text.TextUtils;

import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.AlertCompleteDialogBinding;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

public class AlertCompleteSiteInfoDialog extends CommonAlertDialog<AlertCompleteDialogBinding> {

    private String message;

    public AlertCompleteSiteInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void bindView(AlertCompleteDialogBinding binding) {
        // When message is empty, the text from the layout stays in place.
        if (!TextUtils.isEmpty(message)) {
            binding.tvContent.setText(message);
        }
        binding.tvConfirm.setOnClickListener(v -> {
            RouteBuilder builder = Router.build("/register/user/UserRegisterActivity");
            // Passes the mobile number from the shared SiteManager user info as the "phone" route
            // extra; this needs getUserInfo() to be non-null.
            builder.withString("phone", SiteManager.getInstance().getUserInfo().mobile);
            builder.navigation();
            dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.alert_complete_dialog;
    }
}
