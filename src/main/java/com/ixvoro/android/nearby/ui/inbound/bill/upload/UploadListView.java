/*
 * View contract for the uploaded list, adding nothing beyond ViewContextProvider.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface UploadListView extends ViewContextProvider {
}
