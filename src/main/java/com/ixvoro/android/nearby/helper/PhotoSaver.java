/*
 * Writes an InputStream to a file on a background thread and reports to a callback on the main
 * thread. It also saves a Bitmap as a JPEG in photoDir at the same time the call is made.
 */
package com.ixvoro.android.nearby.helper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Deprecated
public class PhotoSaver {

  public interface SaveCallback {

    void onSuccess();

    void onError(String msg);
  }

  public static String photoDir = Environment.getExternalStorageDirectory() + "/dwd_photo/";

  @SuppressLint("CheckResult")
  public static void saveStreamAsync(String dir, String path, InputStream inputStream,
      SaveCallback callback) {
    // The copy runs on Schedulers.io(), and anything thrown from it reaches callback.onError with
    // the "保存失败：" prefix.
    Observable.fromCallable(() -> {
      File result = null;
      FileOutputStream fos = null;
      // With a null stream the callable returns null, and RxJava 2 turns a null from fromCallable
      // into a NullPointerException, so onError is called.
      if (inputStream != null) {
        try {
          byte[] buf = new byte[1024];
          int ch = -1;
          File file = new File(dir);
          if (!file.exists()) {
            file.mkdirs();
          }
          result = new File(path);
          if (!result.exists()) {
            result.createNewFile();
          }
          // FileOutputStream truncates an existing file, so old content is replaced.
          fos = new FileOutputStream(result);
          while ((ch = inputStream.read(buf)) != -1) {
            fos.write(buf, 0, ch);
          }
          fos.flush();
          fos.close();
        } finally {
          if (fos != null) {
            try {
              fos.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          // The caller's input stream is always closed here, whether the copy works or fails.
          try {
            inputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      return result;
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((retult) -> {
      callback.onSuccess();
    }, throwable -> {
      callback.onError("保存失败：" + throwable.getMessage());
    });
  }

  public static File savePhoto(Bitmap bitmap, String name) {
    // photoDir is not created here; if it is missing, opening the file throws. Errors are only
    // printed, and the File is returned either way.
    File file = new File(photoDir, name);
    try {
      if (file.exists()) {
        file.delete();
      }
      FileOutputStream out = new FileOutputStream(file);
      //通过io流的方式来压缩保存图片
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return file;
  }
}
