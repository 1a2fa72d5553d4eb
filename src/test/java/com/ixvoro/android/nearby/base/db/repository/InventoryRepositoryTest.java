/*
 * Checks InventoryRepository's shelf records, which the item helper builds with company BESTEXP, a
 * waybill and a shelf name. The tests fix listing by shelf, the empty shelf name that lists
 * everything, and the rule that a waybill is stored at most once per shelf, whether the repeat
 * comes with a new id or with no id.
 */
package com.ixvoro.android.nearby.base.db.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.nearby.base.db.DbTestBase;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;

import org.junit.Test;

public class InventoryRepositoryTest extends DbTestBase {

    @Test
    public void inventoryIsListedByShelfOrWholeWithoutOne() {
        InventoryRepository.save(item("7000000001", "A"));
        InventoryRepository.save(item("7000000002", "A"));
        InventoryRepository.save(item("7000000003", "B"));

        assertEquals(2, InventoryRepository.listByShelf("A").size());
        assertEquals("7000000003", InventoryRepository.listByShelf("B").get(0).billCode);
        // An empty shelf name lists the items of every shelf, three here.
        assertEquals(3, InventoryRepository.listByShelf("").size());
    }

    @Test
    public void aWaybillIsCheckedInOncePerShelf() {
        InventoryEntity first = item("7000000001", "A");
        assertTrue(InventoryRepository.save(first));
        InventoryEntity duplicate = item("7000000001", "A");
        // Same waybill and same shelf, but a different id.
        duplicate.setId(first.getId() + 100);

        assertFalse(InventoryRepository.save(duplicate));
        // The same waybill on another shelf counts as a new record.
        assertTrue(InventoryRepository.save(item("7000000001", "B")));
        assertTrue(InventoryRepository.existsByBill("7000000001", "A"));
        // existsByBill matches on both the waybill and the shelf.
        assertFalse(InventoryRepository.existsByBill("7000000002", "A"));
    }

    @Test
    public void aWaybillScannedTwiceOnAShelfIsStoredOnce() {
        assertTrue(InventoryRepository.save(item("7000000001", "A")));

        // A fresh unsaved item for a waybill already on this shelf is refused too, and the shelf
        // still lists only one item.
        assertFalse(InventoryRepository.save(item("7000000001", "A")));
        assertEquals(1, InventoryRepository.listByShelf("A").size());
    }

    private static InventoryEntity item(String billCode, String shelf) {
        InventoryEntity item = new InventoryEntity();
        item.billCode = billCode;
        item.expressCompanyCode = "BESTEXP";
        item.shelfName = shelf;
        return item;
    }
}
