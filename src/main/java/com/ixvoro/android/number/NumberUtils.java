/*
 * Gathers static helpers for the scanner: caller-tagged logging, runtime permission requests, a
 * phone-number pattern check, toasts, and posting work to the main thread. The main-thread path
 * goes through a lazily built singleton whose Handler on the main Looper is also created lazily,
 * each guarded by double-checked locking on a volatile field.
 */
package com.ixvoro.android.number;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NumberUtils {
  private static volatile NumberUtils instance = null;
  private static boolean logEnabled = false; // 自定义开关控制log打印
  private volatile Handler mainHandler;
  private final Object lock = new Object();

  private NumberUtils() {
    new ThreadPoolExecutor(2, Integer.MAX_VALUE,
        60L, TimeUnit.SECONDS,
        new SynchronousQueue<Runnable>(),
        new ThreadFactory() {
          private final AtomicInteger threadCounter = new AtomicInteger(1);

          @Override
          public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "Executor #" + threadCounter.getAndIncrement());
          }
        },
        new ThreadPoolExecutor.CallerRunsPolicy());
  }

  /**
   * The unsynchronized read skips locking once set, and the second check inside the lock stops two
   * threads from both creating an instance.
   */
  private static NumberUtils getInstance() {
    if (instance != null)
      return instance;

    synchronized (NumberUtils.class) {
      if (instance == null) {
        instance = new NumberUtils();
      }
    }
    return instance;
  }

  public static void runOnMainThread(Runnable r) {
    getInstance().dispatchToMain(r);
  }

  private Handler getMainHandler() {
    if (mainHandler == null) {
      synchronized (lock) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }

  /**
   * Throwables are always logged, plain messages only when logEnabled is true; extra objects are
   * joined as an array string, e.g. "a" and 1 give [a, 1].
   */
  public static void log(Throwable e, Object... msgs) {
    if (!logEnabled && e == null) {
      return;
    }
    String msg = "";
    if (msgs.length > 0) {
      msg = Arrays.toString(msgs);
    }
    if (e != null) {
      msg += "\n" + Log.getStackTraceString(e);
    }
    // The first frames come from the stack walk itself (native code and Thread) and from this
    // class; the first frame past them is the caller, whose simple class name, method, file and
    // line prefix the message.
    StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
    for (StackTraceElement ste : stElements) {
      if (ste.isNativeMethod()
          || ste.getClassName().equals(Thread.class.getName())
          || ste.getClassName().equals(NumberUtils.class.getName())
          ) {
        continue;
      }
      if (TextUtils.isEmpty(msg)) {
        msg = " ";
      }
      msg = String.format(Locale.CHINA, "%s.%s(%s:%s) %s", ste.getClassName().substring(ste.getClassName().lastIndexOf(".") + 1),
          ste.getMethodName(), ste.getFileName(), ste.getLineNumber(), msg);
      if (e == null) {
        // Plain messages go out at info level and throwables at error level, both under CameraLog;
        // returning after the first caller frame writes one line per call.
        Log.i("CameraLog", msg);
      } else {
        Log.e("CameraLog", msg);
      }
      return;
    }
  }

  public static boolean requestPermissions(final Activity activity, final int requestCode, String... authorizes) {
    List<String> lacksPermissionList = new ArrayList<>();
    boolean showRequest = false;
    for (String authorize : authorizes) {
      boolean isLack = false;
      try {
        int isGranted = ContextCompat.checkSelfPermission(activity, authorize);
        if (isGranted != PackageManager.PERMISSION_GRANTED) {
          isLack = true;
          lacksPermissionList.add(authorize);
        }
      } catch (Exception e) {
        // If the check itself throws, systems before API 23 count the permission as held, since
        // permissions are granted at install there; on 23 and later it counts as missing.
        if (Build.VERSION.SDK_INT < 23) {
          isLack = false;
        } else {
          isLack = true;
          lacksPermissionList.add(authorize);
        }
      }

      if (isLack && !showRequest) {
        try {
          // True when the system would not show a rationale, as on a first request or after the
          // user chose not to be asked again, which routes to the explanatory dialog below.
          showRequest = !ActivityCompat.shouldShowRequestPermissionRationale(activity, authorize);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    final String[] deniedPermissions = lacksPermissionList.toArray(new String[lacksPermissionList.size()]);

    if (deniedPermissions.length > 0) {
      // Here the request happens only if the user confirms; cancelling requests nothing, so no
      // permission result arrives.
      if (showRequest) {
        new AlertDialog.Builder(activity)
            .setMessage("该操作需要获取权限,请在设置管理中配置权限")
            .setCancelable(false)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
              }
            })
            .setNegativeButton("取消", null)
            .show();
        return false;
      }
      ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);

      return false;
    }

    return true;
  }

  public static boolean isAllGranted(int... grantResults) {
    // An interrupted request delivers empty results, which counts as not granted.
    if (grantResults.length == 0) {
      return false;
    }
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public static boolean requestCameraPermission(Activity activity, int requestCode) {
    return requestPermissions(activity, requestCode, Manifest.permission.CAMERA);
  }

  public static void showToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public static boolean isPhoneNumber(String number) {
    // matches needs the whole string to fit, accepting 11 digits starting with 1 such as
    // 13812345678, or the masked forms 1381234**** and 138****5678.
    return !TextUtils.isEmpty(number) && number.matches("(^1\\d{10})|(^1\\d{2}\\d{4}[*]{4})|(^1\\d{2}[*]{4}\\d{4})$");
  }

  private void dispatchToMain(Runnable run) {
    if (run == null) {
      return;
    }
    //是否是主线程
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      // On the main thread the runnable finishes before dispatchToMain returns; from any other
      // thread it is queued and runs later.
      run.run();
    } else {
      getMainHandler().post(run);
    }
  }

}
