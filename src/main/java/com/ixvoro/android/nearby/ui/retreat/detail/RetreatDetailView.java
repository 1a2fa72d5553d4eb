/*
 * Callbacks the presenter uses to hand results to the screen: trace entries, the server print
 * response, the finished local print, and the server's confirmation result.
 */
package com.ixvoro.android.nearby.ui.retreat.detail;

import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.TraceInfo;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface RetreatDetailView extends ViewContextProvider {
    void setTraceInfo(List<TraceInfo> traceInfoList);
    void printCallback(boolean isSuccess);
    void printResult(RetreatOrMissortPrintResModel retreatOrMissortPrintResModel);
    void requestPrintSuccess(RetreatOrMissortPrintResModel retreatOrMissortPrintResModel);
}
