/*
 * Callback contract that a scan-pickup screen implements to receive pickup results,
 * selection-pickup results with extra varargs values, and per-order errors, on top of a view
 * context.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.model.response.ScanPickupResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ScanPickView extends ViewContextProvider {
    void setScanPickResult(ScanPickupResModel model, Object... objects);

    void setScanSelectPickResult(ScanSelectPickupResModel model, Object... objects);

    void setScanPickError(String orderNum, String message);

}
