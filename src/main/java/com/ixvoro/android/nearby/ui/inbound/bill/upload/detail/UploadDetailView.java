/*
 * Marker view for the upload detail screen; it adds nothing to ViewContextProvider.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload.detail;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface UploadDetailView extends ViewContextProvider {

}
