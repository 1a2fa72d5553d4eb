/*
 * Saves bitmaps as PNG files, appends text lines to one log file per day under
 * AppConstants.logPath, deletes old logs and single files, and copies files, including an app
 * database into AppConstants.dbPath. writeLog is where saveBitmap reports its failures, and
 * closeStream closes the streams of both. writeLog and clearOldLogs are static synchronized, so
 * they lock the same class object and never run at the same time.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.joda.time.DateTime;

public class FileUtil {
  public static boolean saveBitmap(String path, Bitmap bitmap) {
    boolean state = false;
    BufferedOutputStream bos = null;
    try {
      File file = new File(path);
      File parentFile = file.getParentFile();
      // An existing file is deleted before the parent folders are made. If the path has no parent
      // folder, getParentFile returns null, and the exception from it is caught and logged, so the
      // method returns false.
      if (file.exists()) {
        file.delete();
      }
      if (!parentFile.exists()) {
        parentFile.mkdirs();
      }
      bos = new BufferedOutputStream(new FileOutputStream(path));

      // PNG is lossless, so Bitmap.compress ignores the quality value 80. A false result is
      // written to the log and returned.
      state = bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
      if (!state) {
        writeLog("FileUtil:saveImage:false");
      }
    } catch (Exception e) {
      writeLog("FileUtil:saveImage:" + e.getMessage());
    } finally {
      closeStream(bos);
    }
    return state;
  }

  public static synchronized void writeLog(@NonNull String log) {
    FileOutputStream fileOutputStream = null;
    // Each day gets its own file named by the date pattern, and writes to it are appended. Each
    // entry ends with a newline and is encoded with the platform's default charset.
    String filename = new DateTime().toString("YYYY-MM-dd");
    File file = new File(AppConstants.logPath + "/" + filename + ".log");
    try {
      if (!file.getParentFile().isDirectory()) {
        file.getParentFile().mkdirs();
      }
      if (!file.isFile()) {
        file.createNewFile();
      }
      fileOutputStream = new FileOutputStream(file, true);
      fileOutputStream.write((log + "\n").getBytes());
      fileOutputStream.flush();
    } catch (IOException e) {
      //异常打印
      Logger.debug("write error", "" + e.getMessage());
    } finally {
      closeStream(fileOutputStream);
    }
  }

  /**
   * 图片删除 {@link #deleteFile(String)}
   */
  public static void deleteFile(String path) {
    try {
      File file = new File(path);
      // Only regular files are deleted. A folder or a missing path does nothing.
      if (file.isFile()) {
        file.delete();
      }
    } catch (Exception e) {
      ToastUtil.showShort("图片删除失败->" + e.getMessage());
    }
  }

  /**
   * A null stream is ignored. An error while closing is only printed.
   */
  public static void closeStream(OutputStream stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public synchronized static void clearOldLogs() {
    try {
      File file = new File(AppConstants.logPath);
      // The cutoff is the date ten days back, as a string. Any entry in the log folder whose name
      // sorts before it as text is deleted, whatever its type.
      String oldDay = DateTime.now().minusDays(10).toString("YYYY-MM-dd");
      if (file.isDirectory()) {
        File[] files = file.listFiles();
        for (File child : files) {
          if (child.getName().compareTo(oldDay) < 0) {
            child.delete();
          }
        }
      }
    } catch (Exception e) {
      Logger.debug("clear error", e.getMessage());
    }
  }

  public static String copyDatabase(String databaseName, Context context) {
    String databasePath = context.getDatabasePath(databaseName).getAbsolutePath();
    // The name is joined to dbPath with no separator added, so dbPath has to end with one.
    String copyDbPath = AppConstants.dbPath + databaseName;
    copyFile(databasePath, copyDbPath);
    return copyDbPath;
  }

  /**
   * 文件拷贝
   *
   * @param srcSourceFileName 源文件名
   * @param destFileName      目标文件名
   * @return true:copy成功;false:copy失败
   */
  public static boolean copyFile(String srcSourceFileName, String destFileName) {
    try {
      File sourceFile = new File(srcSourceFileName);
      File destFile = new File(destFileName);

      // A missing source only shows a toast. The FileInputStream below then throws
      // FileNotFoundException, so the method returns false.
      if (!sourceFile.exists()) {
        ToastUtil.showShort("源文件不存在");
      }

      if (!destFile.getParentFile().exists()) {
        // mkdir makes only the last folder in the path, not its parents.
        destFile.getParentFile().mkdir();
      }
      if (!destFile.exists()) {
        destFile.createNewFile();
      }
      InputStream inputStream = new FileInputStream(sourceFile);
      OutputStream outputStream = new FileOutputStream(destFile);
      // buffer size 1K
      byte[] buf = new byte[1024];

      int readLength;
      // Copies in 1 KB chunks until read returns no more bytes.
      while ((readLength = inputStream.read(buf)) > 0) {
        outputStream.write(buf, 0, readLength);
      }
      inputStream.close();
      outputStream.close();
      return true;

    } catch (IOException e) {
      return false;
    }
  }
}
