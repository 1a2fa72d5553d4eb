/*
 * Implements the upload detail presenter directly on InBoundOrderRepository: listing returns the
 * completed orders, and deletion loads the order by courier code and bill code, then deletes it.
 * Any exception during deletion is logged and turned into false, so the view decides what to tell
 * the user.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload.detail;

import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class UploadDetailPresenterImpl extends ViewProxyPresenter<UploadDetailView> implements UploadDetailPresenter {

    public UploadDetailPresenterImpl(UploadDetailView view) {
        super(view);
        // Neither operation uses the remote api.
        this.api = null;
    }

    @Override
    public boolean deleteOrderByCode(String expressCode, String billCode) {
        try {
            InBoundOrder order = InBoundOrderRepository.loadOrder(expressCode, billCode);
            InBoundOrderRepository.delete(order);
            return true;
        } catch (Exception e) {
            Logger.debug("UploadDetailPresenter", e.getMessage());
            return false;
        }
    }

    @Override
    public List<InBoundOrder> loadAllOrders() {
        return InBoundOrderRepository.loadCompletedOrders();
    }
}
