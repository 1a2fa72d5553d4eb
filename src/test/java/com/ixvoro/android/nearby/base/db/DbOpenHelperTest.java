/*
 * Checks that DbOpenHelper.onUpgrade, run on the open session's database from version 1 to 2,
 * empties the tables and leaves them usable. Rows put in before the upgrade are gone afterwards,
 * and an order can be saved and counted again.
 */
package com.ixvoro.android.nearby.base.db;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DbOpenHelperTest extends DbTestBase {

    @Test
    public void upgradeEmptiesTheTablesAndLeavesThemUsable() {
        DaoSession session = DaoSessionProvider.getDaoSession();
        InBoundOrderRepository.save(order("B1", "7000000001", 0));
        session.getRejectReasonEntityDao().insert(new RejectReasonEntity());

        // onUpgrade is called directly on the session's open database instead of reopening the
        // file.
        new DbOpenHelper(RuntimeEnvironment.getApplication(), null).onUpgrade(session.getDatabase(), 1, 2);
        // DaoSession.clear() drops greenDAO's cached entities, so the checks below read the tables
        // and not objects left from before the upgrade.
        session.clear();

        assertEquals(0, session.getInBoundOrderDao().count());
        assertEquals(0, session.getRejectReasonEntityDao().count());
        // Saving the same bill and code again succeeds, so nothing of the old row is left to clash
        // with it.
        assertEquals(true, InBoundOrderRepository.save(order("B1", "7000000001", 0)));
        assertEquals(1, InBoundOrderRepository.countUnfinishedByBill("B1"));
    }
}
