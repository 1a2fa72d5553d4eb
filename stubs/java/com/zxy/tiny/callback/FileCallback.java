// Stand-in for the Tiny image compressor (com.zxy.tiny.callback.FileCallback).
package com.zxy.tiny.callback;

public interface FileCallback {
    /**
     * @param isSuccess whether the compressed file was written
     * @param outfile   the path of the compressed file, or null on failure
     * @param t         the failure, or null
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
