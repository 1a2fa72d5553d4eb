/*
 * Handles a pick in the log-upload choice dialog: it turns the chosen index into a file or folder
 * and passes it to the activity's uploadFile, then closes the dialog.
 */
package com.ixvoro.android.nearby.ui.my.update;

import android.content.DialogInterface;

import com.ixvoro.android.nearby.base.logging.CrashLogConfig;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.helper.FileUtil;

import java.io.File;

class LogChoiceListener implements DialogInterface.OnClickListener {
    final VersionUpdateActivity activity;

    LogChoiceListener(VersionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File needUploadFile = null;
        // Indexes 0, 1 and 2 follow the order of the three items the activity puts in the dialog.
        // Any other index uploads nothing but still dismisses.
        switch (which) {
            //崩溃日志
            case 0:
                needUploadFile = new File(CrashLogConfig.crashLogPath);
                break;
            //普通日志
            case 1:
                needUploadFile = new File(AppConstants.logPath);
                break;
            //数据库
            case 2:
                // The database is first copied by FileUtil, and the copy at the returned path is
                // what gets uploaded.
                String databasePath =
                        FileUtil.copyDatabase("base_foundation_Db", activity);
                needUploadFile = new File(databasePath);
                break;
            default:
                break;
        }
        if (needUploadFile != null) {
            activity.uploadFile(needUploadFile);
        }
        dialog.dismiss();
    }
}
