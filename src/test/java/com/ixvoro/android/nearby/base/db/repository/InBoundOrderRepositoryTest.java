/*
 * Checks how InBoundOrderRepository saves, counts and loads inbound orders in the database that
 * DbTestBase provides, using that base's order helper and logIn. Each test saves its own orders
 * and then reads them back by bill, by type or by waybill. Together the tests fix which values of
 * the helper's third argument count as unfinished, how marker fields split orders into normal and
 * other, and when saving the same waybill again replaces the stored order or is refused.
 */
package com.ixvoro.android.nearby.base.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.nearby.base.db.DbTestBase;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.ui.inbound.list.SpecialTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InBoundOrderRepositoryTest extends DbTestBase {

    @Test
    public void unfinishedOrdersOfABillAreCountedForTheLoggedInUser() {
        // Bill B1 gets orders with third argument 0, -1 and 1, and bill B2 gets one with 0.
        InBoundOrderRepository.save(order("B1", "7000000001", 0));
        InBoundOrderRepository.save(order("B1", "7000000002", -1));
        InBoundOrderRepository.save(order("B1", "7000000003", 1));
        InBoundOrderRepository.save(order("B2", "7000000004", 0));
        // This order is saved while user 8 is logged in, and logging back in as USER leaves it out
        // of the checks below.
        logIn(8);
        InBoundOrderRepository.save(order("B1", "7000000005", 0));
        logIn(USER);

        // The count is two, for 7000000001 (0) and 7000000002 (-1). 7000000003 carries 1, the B2
        // order belongs to another bill, and 7000000005 belongs to user 8.
        assertEquals(2, InBoundOrderRepository.countUnfinishedByBill("B1"));
        assertEquals("7000000002", InBoundOrderRepository.loadByBillCode("7000000002").billCode);
        // loadByBillCode finds the -1 order but returns null for the order carrying 1.
        assertEquals(null, InBoundOrderRepository.loadByBillCode("7000000003"));
    }

    @Test
    public void pendingOrdersSplitIntoNormalAndOtherByTheirMarkers() {
        // Each marked order sets one field: caiNiaoType, label or billTypeCode. The order saved
        // last carries 1 and stays out of every query here.
        InBoundOrder plain = order("B1", "7000000001", 0);
        InBoundOrder call = order("B1", "7000000002", 0);
        call.caiNiaoType = "C01";
        InBoundOrder labelled = order("B1", "7000000003", -1);
        labelled.label = "VIP";
        InBoundOrder cod = order("B1", "7000000004", 0);
        cod.billTypeCode = "freight,cod";
        for (InBoundOrder o : Arrays.asList(plain, call, labelled, cod, order("B1", "7000000005", 1))) {
            InBoundOrderRepository.save(o);
        }

        // Four, because the order carrying 1 is left out of the five saved.
        assertEquals(4, InBoundOrderRepository.countOrders("all", null));
        // Only the order with none of the three marker fields set counts as normal.
        assertEquals(Arrays.asList("7000000001"), codes(InBoundOrderRepository.loadOrdersByType("normal", null)));
        // TYPE_COD picks only the order whose comma-separated billTypeCode includes cod.
        assertEquals(Arrays.asList("7000000004"),
                codes(InBoundOrderRepository.loadOrdersByType("other", Arrays.asList(SpecialTypeEnum.TYPE_COD))));
        // TYPE_ALL picks all three marked orders. The expected order, 4 then 3 then 2, is the
        // reverse of the order they were saved in.
        assertEquals(Arrays.asList("7000000004", "7000000003", "7000000002"),
                codes(InBoundOrderRepository.loadOrdersByType("other", Arrays.asList(SpecialTypeEnum.TYPE_ALL))));
    }

    @Test
    public void aRescannedWaybillReplacesItsUnfinishedOrder() {
        InBoundOrder first = order("B1", "7000000001", 0);
        assertTrue(InBoundOrderRepository.save(first));
        InBoundOrder again = order("B1", "7000000001", 0);
        again.receiverName = "Li";
        // A second unsaved order for the same waybill is accepted, and the count of one below
        // shows that it replaced the first.
        assertTrue(InBoundOrderRepository.save(again));
        InBoundOrder other = order("B1", "7000000001", 0);
        // first.getId() is read after the save, so save gave the entity its id. Adding 100 gives
        // an id that no stored order for this waybill has.
        other.setId(first.getId() + 100);

        // The same waybill under a different id is refused.
        assertFalse(InBoundOrderRepository.save(other));
        assertEquals(1, InBoundOrderRepository.countOrders("all", null));
        // The stored order has the receiver name from the second save and is found under company
        // code BESTEXP.
        assertEquals("Li", InBoundOrderRepository.loadOrder("BESTEXP", "7000000001").receiverName);
    }

    /**
     * Keeps the repository's result order, so the assertions check order as well as membership.
     */
    private static List<String> codes(List<InBoundOrder> orders) {
        List<String> codes = new ArrayList<>();
        for (InBoundOrder o : orders) {
            codes.add(o.billCode);
        }
        return codes;
    }
}
