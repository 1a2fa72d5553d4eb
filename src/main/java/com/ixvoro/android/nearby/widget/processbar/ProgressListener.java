/*
 * Reports progress as bytes handled so far out of the total.
 */
package com.ixvoro.android.nearby.widget.processbar;

public interface ProgressListener {

    void onProgress(long progressBytes, long totalBytes);
}
