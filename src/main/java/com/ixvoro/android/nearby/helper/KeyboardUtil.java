/*
 * Hides or shows the soft keyboard for a view after a short delay, by posting to a Handler. A null
 * view does nothing.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
  public static void hideKeyboard(final View currentFocus) {
    if (currentFocus == null) {
      return;
    }
    //获取输入法窗口管理类
    final InputMethodManager inputManager =
        (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    //关闭软键盘
    new Handler().postDelayed(() -> {
      // new Handler() uses the Looper of the calling thread, so this must be called from a thread
      // that has one, such as the main thread. The window token is read when the call runs, 300 ms
      // later.
      if (inputManager != null) {
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
      }
    }, 300);
  }

  /**
   * 显示键盘
   *
   * @param currentFocus 用来定位的控件
   */
  public static void showKeyboard(final View currentFocus) {
    if (currentFocus == null) {
      return;
    }
    // Focus is taken at once, and showSoftInput runs on the same view 500 ms later.
    currentFocus.requestFocus();
    //获取输入法窗口管理类
    final InputMethodManager inputManager =
        (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    //打开软键盘
    new Handler().postDelayed(() -> {
      if (inputManager != null) {
        inputManager.showSoftInput(currentFocus, 0);
      }
    }, 500);
  }
}
