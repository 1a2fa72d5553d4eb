/*
 * Backs the uploaded-bill list with the local repositories only, never the network. getBills
 * attaches each bill's completed orders as goods, deleteBill removes one bill's completed orders,
 * and clearUploaded removes empty bills. The two write methods catch any exception, log its
 * message, and return false instead of throwing.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload;

import com.ixvoro.android.nearby.base.db.repository.InBoundBillRepository;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.Iterator;
import java.util.List;

public class UploadListPresenterImpl extends ViewProxyPresenter<UploadListView> implements UploadListPresenter {
    public UploadListPresenterImpl(UploadListView view) {
        super(view);
        // Clears the inherited api field. No method here makes a server call.
        api = null;
    }

    @Override
    public boolean deleteBill(String bill) {
        try {
            // Looks up orders by bill code, so the parameter is a code, not a bill object.
            List<InBoundOrder> orders = InBoundOrderRepository.loadCompletedOrders(bill);
            InBoundOrderRepository.deleteOrders(orders);
            return true;
        } catch (Exception e) {
            Logger.debug("UploadListPresenter", e.getMessage());
            return false;
        }
    }

    @Override
    public List<InBoundBill> getBills() {
        // A null from the repository is passed straight to the caller.
        List<InBoundBill> bills = InBoundBillRepository.loadUserBills();
        if (bills == null) {
            return null;
        }
        Iterator<InBoundBill> it = bills.iterator();
        while (it.hasNext()) {
            InBoundBill bill = it.next();
            List<InBoundOrder> orders = InBoundOrderRepository.loadCompletedOrders(bill.inBoundBillCode);
            // Bills with no completed orders of their own load null and are dropped from the result.
            if (orders == null) {
                it.remove();
                continue;
            }
            // Replaces goods with the completed orders, which the list row counts.
            bill.goods = orders;
        }
        return bills;
    }

    @Override
    public boolean clearUploaded() {
        try {
            // Delegates the whole clear to deleteEmptyBills, and the activity reloads the list
            // afterwards.
            InBoundBillRepository.deleteEmptyBills();
            return true;
        } catch (Exception e) {
            Logger.debug("UploadListPresenter", e.getMessage());
            return false;
        }
    }
}
