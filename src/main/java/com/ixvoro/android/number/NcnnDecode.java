/*
 * Wraps a shared native SqueezeNcnn engine behind static helpers for phone-number reading, barcode
 * decoding and blur scoring. Every helper first calls loadModels, which reads two asset files into
 * byte arrays and passes them to initOcr once per process. It then calls the engine and turns any
 * Throwable into a logged null, or -1 for measureBlur. As a ContentProvider, its onCreate loads
 * the models as soon as the system creates the provider; query, insert, update, delete and getType
 * do nothing beyond returning null or 0.
 */
package com.ixvoro.android.number;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.squeezencnn.SqueezeNcnn;

import java.io.InputStream;

public class NcnnDecode extends ContentProvider {

  private static final SqueezeNcnn squeezeNcnn = new SqueezeNcnn();
  /**
   * Set only after initOcr returns, so a failed load is retried on the next helper call.
   */
  private static boolean modelLoaded = false;

  private static void loadModels(Context context) {
    if (modelLoaded) {
      return;
    }
    try {
      InputStream inputStream = context.getAssets().open("phonenum.param.bin");
      byte[] paramBytes = new byte[inputStream.available()];
      inputStream.read(paramBytes);
      inputStream.close();
      InputStream inputStream2 = context.getAssets().open("phonenum.bin");
      byte[] modelBytes = new byte[inputStream2.available()];
      inputStream2.read(modelBytes);
      inputStream2.close();
      squeezeNcnn.initOcr(paramBytes, modelBytes);
      modelLoaded = true;
    } catch (Throwable e) {
      NumberUtils.log(e);
    }
  }

  public static String decodePhoneServer(Context context, byte[] bytes, int width, int height) {
    loadModels(context);
    try {
      return squeezeNcnn.getPhoneServerStr(bytes, width, height, 4);
    } catch (Throwable e) {
      NumberUtils.log(e);
    }
    return null;
  }

  public static String decodePhone(Context context, byte[] bytes, int width, int height) {
    loadModels(context);
    try {
      return squeezeNcnn.getPhoneStr(bytes, width, height, 4, true);
    } catch (Throwable e) {
      NumberUtils.log(e);
    }
    return null;
  }

  @Override
  public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    return 0;
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    return null;
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    return null;
  }

  @Override
  public boolean onCreate() {
    // The system has attached the provider before onCreate, so getContext is available here;
    // returning true reports a successful start.
    Context context = getContext();
    loadModels(context);
    return true;
  }

  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    return null;
  }

  public static String decodeBarcodeStatic(Context context, byte[] bytes, int width, int height,
                                           int orientation, boolean flipH, boolean flipV, boolean rotate) {
    loadModels(context);
    try {
      return squeezeNcnn.getBarcodeStrStatic(bytes, width, height, orientation, flipH, flipV, rotate);
    } catch (Throwable e) {
      NumberUtils.log(e);
    }
    return null;
  }

  public static double measureBlur(Context context, byte[] bytes, int width, int height) {
    loadModels(context);
    try {
      return squeezeNcnn.getBlurByCanny(bytes,width,height);
    } catch (Throwable e) {
      NumberUtils.log(e);
    }
    // Returned when the engine call throws.
    return -1;
  }


  public static String decodeBarcodeZbar(Context context, byte[] bytes, int width, int height, int orientation) {
	  loadModels(context);
    try {
      return squeezeNcnn.getBarcodeStrZbar(bytes, width, height, orientation);
    } catch (Throwable e) {
      NumberUtils.log(e);
    }
    return null;
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
    return 0;
  }
}
