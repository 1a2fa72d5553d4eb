/*
 * Declares the callbacks through which inventory details, shelf names, undo results, the outbound
 * count and edit-and-outbound results reach a screen that also supplies a context.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface CheckBoundView extends ViewContextProvider {

    void setInventoryInfo(InventoryEntity inventoryEntity);

    void setShelfInfo(List<String> shelfInfo);

    void onUndoLast(Boolean bool);

    void onUndoPermit(Boolean bool);

    void setOutInventoryCount(int outCount);

    void editAndOutboundSuccess(int outboundNo, int countNo);
}
