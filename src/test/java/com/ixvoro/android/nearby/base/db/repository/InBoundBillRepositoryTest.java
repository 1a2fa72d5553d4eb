/*
 * Tests InBoundBillRepository on the emptied database from DbTestBase, with user 7 logged in.
 * Bills are listed only for the logged-in user, newest first. deleteEmptyBills drops completed
 * orders and then any bill left without goods. deleteOldBills removes bills older than a month
 * together with their orders. bill() builds a bill with a code and creation time, and codes()
 * lists the bill codes in order for comparison.
 */
package com.ixvoro.android.nearby.base.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvoro.android.nearby.base.db.DbTestBase;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class InBoundBillRepositoryTest extends DbTestBase {

    @Test
    public void theUsersBillsAreListedNewestFirst() {
        InBoundBillRepository.save(bill("B1", 1000));
        InBoundBillRepository.save(bill("B2", 3000));
        // B3 is saved while user 8 is logged in, so it belongs to that user. Logging back in as
        // user 7 hides it from the list.
        logIn(8);
        InBoundBillRepository.save(bill("B3", 2000));
        logIn(USER);

        // B2 (created at 3000) comes before B1 (created at 1000).
        assertEquals(Arrays.asList("B2", "B1"), codes(InBoundBillRepository.loadBills()));
    }

    @Test
    public void clearingUploadedDropsCompletedOrdersAndBillsLeftWithout() {
        // All bills use the current time, so none counts as old here.
        long now = DateTime.now().getMillis();
        InBoundBillRepository.save(bill("B1", now));
        InBoundBillRepository.save(bill("B2", now));
        InBoundOrderRepository.save(order("B1", "7000000001", 0));
        // B1 has one order of status 0 and one of status 1, while B2 has only a status-1 order.
        // The status-1 orders are the completed ones.
        InBoundOrderRepository.save(order("B1", "7000000002", 1));
        InBoundOrderRepository.save(order("B2", "7000000003", 1));

        InBoundBillRepository.deleteEmptyBills();

        List<InBoundBill> left = InBoundBillRepository.loadBills();
        assertEquals(Arrays.asList("B1"), codes(left));
        // B1 is left with only its status-0 order. loadCompletedOrders returns null, not an empty
        // list, once no completed order remains.
        assertEquals(1, left.get(0).getGoods().size());
        assertNull(InBoundOrderRepository.loadCompletedOrders());
    }

    @Test
    public void billsOlderThanAMonthGoWithTheirOrders() {
        // A bill created 40 days ago, which is past the month limit.
        InBoundBillRepository.save(bill("OLD", DateTime.now().minusDays(40).getMillis()));
        InBoundBillRepository.save(bill("NEW", DateTime.now().getMillis()));
        InBoundOrderRepository.save(order("OLD", "7000000001", 0));
        InBoundOrderRepository.save(order("NEW", "7000000002", 0));

        InBoundBillRepository.deleteOldBills();

        assertEquals(Arrays.asList("NEW"), codes(InBoundBillRepository.loadBills()));
        // The old bill's order is removed along with it, while the new bill's order stays.
        assertEquals(0, InBoundOrderRepository.countUnfinishedByBill("OLD"));
        assertEquals(1, InBoundOrderRepository.countUnfinishedByBill("NEW"));
    }

    private static InBoundBill bill(String code, long createTime) {
        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = code;
        bill.createTime = createTime;
        return bill;
    }

    private static List<String> codes(List<InBoundBill> bills) {
        List<String> codes = new ArrayList<>();
        for (InBoundBill b : bills) {
            codes.add(b.inBoundBillCode);
        }
        return codes;
    }
}
