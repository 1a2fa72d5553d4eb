/*
 * View callbacks for the log upload; onUploadFile reports a finished upload.
 */
package com.ixvoro.android.nearby.ui.my.update;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface UploadView extends ViewContextProvider {

    void onUploadFile();
}
