package com.ixvoro.android.nearby.ui.manage;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.R;

/**
 * Full-screen dialog with transparent background, confirm, cancel and close buttons. The back key
 * and outside taps do not close it.
 */
public class ConfirmDialog extends Dialog {
    
    public ConfirmDialog(@NonNull Activity context) {
        super(context);
        // Must run before setContentView, because Window.requestFeature is only allowed before
        // content is added.
        initWindow();
        View dialogView = View.inflate(getContext(), R.layout.dialog_confirm_or_cancel_goods, null);
        setContentView(dialogView);
        Button confirmTv = dialogView.findViewById(R.id.tv_confirm);
        Button cancelTv = dialogView.findViewById(R.id.tv_cancel);
        Button closeBtn = dialogView.findViewById(R.id.close_btn);
        confirmTv.setOnClickListener(v -> {
            // The callback runs before dismiss, so if it throws, the dialog stays open.
            onPositiveClick();
            dismiss();
        });

        cancelTv.setOnClickListener(v -> {
            onNegativeClick();
            dismiss();
        });

        // Close only dismisses and calls neither callback.
        closeBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initWindow() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // set the layout parameters of the window
        WindowManager.LayoutParams lp = window.getAttributes();
        // set the width to full screen
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // set the height to full screen
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // set the background of the window to transparent
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // the back key does not close the window
        setCancelable(false);
        // you can't close it by clicking on the edge
        setCanceledOnTouchOutside(false);
    }

    // subclasses override this
    public void onPositiveClick() {
        // Without an override, tapping confirm throws here before dismiss is reached.
        throw new NullPointerException();
    }

    // subclasses override this
    public void onNegativeClick() {
        // Without an override, tapping cancel throws here before dismiss is reached.
        throw new NullPointerException();
    }
}
