/*
 * View contract for the inbound detail screen, which receives a fetched courier, or null when the
 * lookup fails.
 */
package com.ixvoro.android.nearby.ui.inbound.detail;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface CourierInfoView extends ViewContextProvider {
    void getCourierInfo(Courier courier);
}
