/*
 * Uploads JPEG images with two PUT requests. The first, with an empty body, goes to the upload
 * endpoint plus the caller's key, and the Location header of its network response names the
 * target. The second carries the image bytes to that target. A lazily created singleton holds one
 * OkHttpClient, a lazily built CompressHelper and the application context set by init. uploadFile
 * and uploadBitmap compress on the calling thread, chain both requests asynchronously and post
 * results to UploadCallback on the main thread; uploadFileSync blocks through the same steps and
 * signals failure with toasts.
 */
package com.ixvoro.android.oss;

import com.ixvoro.android.nearby.base.net.ServerAddress;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nanchen.compresshelper.CompressHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OssUploader {

  private static final Object lock = new Object();
  @SuppressLint("StaticFieldLeak")
  private static volatile OssUploader instance;
  private CompressHelper compressor;
  private Context appContext;
  /**
   * Selects which endpoint getUploadUrl resolves.
   */
  private boolean testMode = false;
  private OkHttpClient httpClient;
  /**
   * Every callback and toast is posted here, so each one runs on the main thread.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  private String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xinghuo/image/";

  private OssUploader() {

  }

  /**
   * 不断压缩，调整大小
   */
  private byte[] compressJpeg(Bitmap bitmap) {
    // Encodes at quality 100, then keeps re-encoding at 90, 80 and so on down to 0 while the
    // output exceeds 200 KB. Integer division means 205823 bytes still counts as 200. Example: 600
    // KB at 100, 250 KB at 90 and 180 KB at 80 stops with the quality-80 bytes. If quality 0 is
    // still too large, its output is returned anyway.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    int quality = 90;
    while (out.toByteArray().length / 1024 > 200 && quality >= 0) {
      out.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
      quality -= 10;
    }
    return out.toByteArray();
  }

  /**
   * Only the first call, or threads racing on it, take the lock.
   */
  public static OssUploader getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new OssUploader();
        }
      }
    }
    return instance;
  }

  /**
   * Callers append the upload key to the returned address.
   */
  private String getUploadUrl() {
    if (isTestMode()) {
      return ServerAddress.resolve("http://10.45.11.72:8181/imageUpload?ossKey=");
    }
    return ServerAddress.resolve("http://q9sf.app.example/imgupload/put?ossKey=");
  }

  /**
   * Builds one client with 60-second connect, read and write timeouts; every upload calls this,
   * and later calls find the client already set.
   */
  private synchronized void initClient() {
    if (httpClient == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.readTimeout(60000, TimeUnit.MILLISECONDS);
      builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
      builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
      httpClient = builder.build();
    }
  }

  /**
   * Must run before any upload, because the permission check and CompressHelper both use
   * appContext.
   */
  public void init(Context context) {
    appContext = context.getApplicationContext();
  }

  public boolean isTestMode() {
    return testMode;
  }


  private byte[] loadFileBytes(@NonNull File file) throws IOException, CompressException {
    return compressFile(file);
  }

  public void uploadFileByPath(@NonNull String path, @NonNull String key, UploadCallback callback) {
    uploadFile(new File(path), key, callback);
  }

  /**
   * Below API 23 permissions are granted at install, so this returns true; from API 23 on,
   * READ_EXTERNAL_STORAGE must be granted at runtime.
   */
  private boolean hasStoragePermission(@NonNull Context context) {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
  }


  /**
   * Compression runs on the calling thread and only the two HTTP steps are asynchronous; read and
   * compression errors go to notifyFailure.
   */
  public void uploadFile(@NonNull final File file, @NonNull final String key, final UploadCallback callback) {
    if (!hasStoragePermission(appContext)) {
      notifyFailure(callback, new IllegalStateException("no sd card permission"));
      return;
    }
    initClient();
    byte[] bytes = null;
    try {
      bytes = loadFileBytes(file);
      requestUploadLocation(callback, bytes, key);
    } catch (IOException e) {
      notifyFailure(callback, e);
    } catch (CompressException e) {
      notifyFailure(callback, e);
    }
  }

  /**
   * Built once, locking on OssUploader.class rather than on lock; output is capped at 720 x 1280,
   * encoded as JPEG and written to imageDir.
   */
  private CompressHelper getCompressor() {
    if (compressor == null) {
      synchronized (OssUploader.class) {
        if (compressor == null) {
          CompressHelper.Builder builder = new CompressHelper.Builder(appContext);
          builder.setMaxWidth(720.0F);
          builder.setMaxHeight(1280.0F);
          builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
          builder.setDestinationDirectoryPath(imageDir);
          compressor = builder.build();
        }
      }
    }
    return compressor;
  }

  public void uploadBitmap(@NonNull Bitmap bitmap, @NonNull final String key, final UploadCallback callback) {
    if (!hasStoragePermission(appContext)) {
      notifyFailure(callback, new IllegalStateException("no sd card permission"));
      return;
    }
    initClient();
    byte[] bytes = compressBitmap(bitmap);
    requestUploadLocation(callback, bytes, key);
  }


  /**
   * Blocks through both PUTs, so it must run off the main thread, where Android refuses network
   * calls. It returns true only when the image PUT answers 200. Each failure shows a toast, and
   * thrown exceptions are also reported and written to the log file.
   */
  public boolean uploadFileSync(@NonNull final String filePath, @NonNull final String key) {
    if (!hasStoragePermission(appContext)) {
      showToast("no sd card permission");
      return false;
    }
    initClient();
    try {
      if (!new File(filePath).exists()) {
        showToast("file is not exist");
        return false;
      }
      FormBody formBody = new FormBody.Builder().build();
      final Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.put(formBody);
      requestBuilder.url(getUploadUrl() + key);
      Request request = requestBuilder.build();
      Call call = httpClient.newCall(request);
      Response response = call.execute();
      response.close();
      Response ossResponse = response.networkResponse();
      if (ossResponse == null) {
        showToast("oss response is null");
        return false;
      }
      String objectLocation = ossResponse.header("Location");
      // The Location header must be non-empty and match Patterns.WEB_URL before the image is sent.
      if (TextUtils.isEmpty(objectLocation) || !Patterns.WEB_URL.matcher(objectLocation).matches()) {
        showToast("ossFile url is illegal:" + objectLocation);
        return false;
      }
      final Request.Builder fileUploadBuilder = new Request.Builder();
      fileUploadBuilder.url(objectLocation);
      // The bytes come through loadFileBytes, so they are compressed the same way as on the async
      // path.
      fileUploadBuilder.put(RequestBody.create(MediaType.parse("image/jpeg"), loadFileBytes(new File(filePath))));
      Request fileUploader = fileUploadBuilder.build();
      Call callFile = httpClient.newCall(fileUploader);
      Response responseFileUpload = callFile.execute();
      responseFileUpload.close();
      if (responseFileUpload.code() == 200) {
        return true;
      }
      showToast("response code is " + responseFileUpload.code());
      return false;
    } catch (final Exception e) {
      showToast("上传失败");
      UploadReporter.reportUpload(e.getMessage(), "0");
      FileLogger.writeLog("uploadFileSync:" + e.getMessage());
    }
    return false;
  }

  /**
   * Reports status "0" at once on the current thread, often an OkHttp worker, then posts onError
   * to the main thread; a null callback only skips the post.
   */
  private void notifyFailure(final UploadCallback callback, @NonNull final Exception e) {
    UploadReporter.reportUpload(e.getMessage(), "0");
    if (callback != null) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          callback.onError(e);
        }
      });
    }
  }

  /**
   * Reports status "1"; onSuccess receives the caller's key, not the object address.
   */
  private void notifySuccess(final UploadCallback callback, @NonNull final String url) {
    UploadReporter.reportUpload("", "1");
    if (callback != null) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          callback.onSuccess(url);
        }
      });
    }
  }

  /**
   * Skipped silently when init has not supplied appContext.
   */
  private void showToast(final String msg) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (appContext != null) {
          Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  /**
   * 请求获取上传图片地址
   */
  private void requestUploadLocation(final UploadCallback callback,
                                     @NonNull final byte[] bytes,
                                     @NonNull final String key) {
    // Step one is an empty-bodied PUT to the endpoint plus the key. Its response arrives on an
    // OkHttp thread, and its Location header becomes the address for sendImageBytes.
    FormBody formBody = new FormBody.Builder().build();
    final Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.put(formBody);
    requestBuilder.url(getUploadUrl() + key);
    Request request = requestBuilder.build();
    httpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        notifyFailure(callback, e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        response.close();
        String objectLocation = null;
        Response ossResponse = response.networkResponse();
        if (ossResponse == null) {
          notifyFailure(callback, new IllegalStateException("oss response is null"));
        } else {
          objectLocation = ossResponse.header("Location");
        }
        if (TextUtils.isEmpty(objectLocation) || !Patterns.WEB_URL.matcher(objectLocation).matches()) {
          notifyFailure(callback, new IllegalStateException("ossFile url is illegal:" + objectLocation));
          return;
        }
        sendImageBytes(callback, bytes, objectLocation, key);
      }
    });
  }

  /**
   * @param bytes    上传的文件流
   * @param url      获取上传文件的地址
   * @param key      上传的文件的key
   */
  private void sendImageBytes(final UploadCallback callback,
                              @NonNull final byte[] bytes,
                              @NonNull final String url,
                              @NonNull final String key) {


    OssLog.print("OSSHelper", "上传的图片大小-->" + bytes.length);
    Request.Builder builder = new Request.Builder();

    builder.url(url);
    // Labelled image/jpeg whatever compressFile produced, including the raw bytes of its fallback.
    builder.put(RequestBody.create(MediaType.parse("image/jpeg"), bytes));
    Request request = builder.build();
    httpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        notifyFailure(callback, e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        response.close();
        // Only code 200 counts as success; any other code fails with the message followed by the
        // code, e.g. "Forbidden" and 403 give "Forbidden403".
        if (response.code() == 200) {
          notifySuccess(callback, key);
        } else {
          notifyFailure(callback, new IllegalArgumentException(response.message() + response.code()));
          return;
        }

      }
    });

  }

  private byte[] compressBitmap(@NonNull Bitmap bitmap) {
    return compressJpeg(bitmap);
  }

  /**
   * Rejects missing or empty files, then lets CompressHelper scale and decode the file. If it
   * returns null, the file's bytes are copied unchanged through a read-only memory map. Otherwise
   * the bitmap goes through compressJpeg.
   */
  private byte[] compressFile(@NonNull File file) throws CompressException {
    byte[] bytes;
    try {
      if (!file.exists()) {
        throw new CompressException("file is not exist");
      }
      if (file.length() <= 0) {
        throw new CompressException("file length is zero");
      }
      Bitmap bitmap = getCompressor().compressToBitmap(file);
      if (bitmap == null) {
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
          FileChannel fileChannel = fileInputStream.getChannel();
          MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
          bytes = new byte[mappedByteBuffer.remaining()];
          mappedByteBuffer.get(bytes);
        } finally {
          fileInputStream.close();
        }
      } else {
        bytes = compressJpeg(bitmap);
      }
    } catch (Exception e) {
      // Wraps every failure, including the two CompressExceptions thrown above, so callers receive
      // them as the cause of a new CompressException.
      throw new CompressException(e);
    }
    return bytes;
  }


  /**
   * Both methods run on the main thread, and onSuccess receives the upload key.
   */
  public interface UploadCallback {
    void onError(@NonNull Exception e);

    void onSuccess(String url);
  }
}
