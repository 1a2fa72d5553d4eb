/*
 * Sends one upload-outcome record per call: reportUpload fills a LogEntry for the "normalstore"
 * log store with the type, the success flag ("1" or "0" from OssUploader), the error message and
 * the device brand and model, then queues it on BSLogManager.
 */
package com.ixvoro.android.oss;

import android.os.Build;

import com.ixvoro.android.bslog.core.BSLogManager;
import com.ixvoro.android.bslog.core.LogEntry;
import com.ixvoro.android.bslog.core.sts.StsCredentialsFetcher;
import com.ixvoro.android.nearby.base.net.ServerAddress;

public class UploadReporter {
  static {
    // Runs once, when the class is first used, before the first entry is added.
    new StsCredentialsFetcher(ServerAddress.resolve("http://stslog.appcloud.example/sts/common/regist"), "nearby", "nearby", "empty");
  }


  public static void reportUpload(String msg, String stats) {

    LogEntry entry = new LogEntry();
    entry.logStore = "normalstore";
    entry.put("type", "oss_photo");
    entry.put("success", stats);
    entry.put("errorMsg", msg);
    entry.put("device", Build.BRAND + "_" + Build.MODEL);
    BSLogManager.getInstance().addLog((entry));
  }
}
