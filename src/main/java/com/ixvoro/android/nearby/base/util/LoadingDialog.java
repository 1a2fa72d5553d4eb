/*
 * Shows at most one loading dialog at a time through a static LoadingView. show dismisses any
 * previous dialog before creating and showing a new one for the given context, and dismiss closes
 * the dialog and drops the reference. Exceptions on either path go to Logger.debug, which prints
 * nothing.
 */
package com.ixvoro.android.nearby.base.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixvoro.android.nearby.base.dialog.LoadingView;
import com.ixvoro.android.nearby.base.logging.Logger;

public class LoadingDialog {
    @SuppressLint("StaticFieldLeak")
    private static LoadingView dialog;

    public static void show(Context context, String tip, boolean cancelable) {

        try {
            // Closing the previous dialog first keeps a single instance and lets go of the old
            // context.
            dismiss();
            dialog = new LoadingView(context);
            dialog.setCancelable(cancelable);
            // cancelable only controls the back key; touches outside never close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTip(tip);
            dialog.show();
        } catch (Exception e) {
            Logger.debug("LoadingDialog", e.getMessage());
        }
    }

    public static void show(Context context, String tip) {
        // The two-argument form always allows the back key to cancel.
        show(context, tip, true);

    }

    public static void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared after a successful dismiss so the next show starts fresh; if dismiss throws,
            // this line is skipped and the reference is kept.
            dialog = null;
        } catch (Exception e) {
            Logger.debug("LoadingDialog", e.getMessage());
        }

    }
}
