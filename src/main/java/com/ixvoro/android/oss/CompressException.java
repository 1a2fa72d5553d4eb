/*
 * Checked exception that OssUploader.compressFile throws for a missing or empty file, or for any
 * failure while reading or compressing; the constructors mirror Exception's.
 */
package com.ixvoro.android.oss;

public class CompressException extends Exception {

  public CompressException() {
    super();
  }

  public CompressException(String message) {
    super(message);
  }

  public CompressException(String message, Throwable cause) {
    super(message, cause);
  }

  public CompressException(Throwable cause) {
    super(cause);
  }
}
