/*
 * Presenter contract for the inbound detail screen: a courier lookup whose answer goes through
 * CourierInfoView, and a local order delete that returns whether it succeeded.
 */
package com.ixvoro.android.nearby.ui.inbound.detail;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface InBoundDetailPresenter extends Destroyable {
    void queryCourier(String billCode);

    boolean deleteOrder(InBoundOrder order);
}
