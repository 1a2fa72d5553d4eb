/*
 * Contract the upload detail screen uses to list completed inbound orders and to delete one by
 * courier company code and bill code.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload.detail;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.util.List;

public interface UploadDetailPresenter extends Destroyable {
    boolean deleteOrderByCode(String expressCode, String billCode);

    List<InBoundOrder> loadAllOrders();
}
