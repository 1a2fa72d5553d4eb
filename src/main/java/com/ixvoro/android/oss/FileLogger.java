/*
 * Appends lines to one log file per day under external storage, creating the folder and file as
 * needed. writeLog is synchronized on the class, so concurrent lines don't interleave, and
 * closeQuietly closes each stream afterwards.
 */
package com.ixvoro.android.oss;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

public class FileLogger {
  public static final String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xinghuo/log/";

  static {
    Executors.newSingleThreadExecutor();
  }

  public FileLogger() {
  }

  public synchronized static void writeLog(@NonNull String log) {
    FileOutputStream fos = null;
    try {
      // The US locale keeps the yyyy-MM-dd file name in ASCII digits whatever the device language.
      String date =
          new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
      File file = new File(logDir + "/" + date + ".log");
      if (!file.getParentFile().isDirectory()) {
        file.getParentFile().mkdirs();
      }
      if (!file.isFile()) {
        file.createNewFile();
      }
      // Append mode keeps the lines already written today.
      fos = new FileOutputStream(file, true);
      fos.write((log + "\n").getBytes());
      fos.flush();

    } catch (IOException e) {
      // Failures go to OssLog.print, which outputs nothing, and never reach the caller.
      OssLog.print("write error", e.getMessage() + "");
    } finally {
      closeQuietly(fos);
    }
  }

  public static void closeQuietly(OutputStream stream) {
    if (stream == null) {
      return;
    }
    try {
      stream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
