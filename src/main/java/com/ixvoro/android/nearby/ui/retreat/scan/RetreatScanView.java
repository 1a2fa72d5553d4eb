/*
 * Callbacks through which results reach the scan screen: the looked-up bill, the print-request
 * response, the printed result and whether the print callback report succeeded.
 */
package com.ixvoro.android.nearby.ui.retreat.scan;

import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortScanResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface RetreatScanView extends ViewContextProvider {
    void requestPrintSuccess(RetreatOrMissortPrintResModel resModel);

    void setBillInfo(RetreatOrMissortScanResModel t);

    void printCallback(boolean result);

    void printResult(RetreatOrMissortPrintResModel resModel);
}
