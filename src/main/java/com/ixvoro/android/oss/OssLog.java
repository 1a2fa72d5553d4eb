/*
 * Logging stub: print takes a tag and message and does nothing with them.
 */
package com.ixvoro.android.oss;

public class OssLog {

  //不输出日志
  public static void print(String TAG, String msg) {
  }
}
