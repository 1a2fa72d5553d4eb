/*
 * Keeps inventory rows in greenDAO, each identified by bill code, express company code and shelf
 * name. save looks up a matching row through findEntity and refuses to write when that row has
 * another id or the incoming entity has no id. Nothing here filters by user or site, unlike the
 * inbound repositories.
 */
package com.ixvoro.android.nearby.base.db.repository;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class InventoryRepository {
    public static void delete(InventoryEntity model) {
        DaoSessionProvider.getDaoSession().getInventoryEntityDao().delete(model);
    }

    public static boolean save(InventoryEntity inventoryEntity) {
        // When shelfName is empty, findEntity skips the shelf filter, so a row with the same bill
        // and company on any shelf blocks the save.
        InventoryEntity existEntity = findEntity(inventoryEntity.billCode,
                inventoryEntity.expressCompanyCode, inventoryEntity.shelfName);
        // 已经存在记录且主键不同，不能保存
        if (existEntity != null && (null == inventoryEntity.getId()
                || inventoryEntity.getId().longValue() != existEntity.getId().longValue())) {
            // Reached when a matching row exists and the id is null or differs from that row's
            // id.
            return false;
        }
        // Reached with no match, or with a match carrying the same id, in which case
        // insertOrReplace overwrites that row.
        DaoSessionProvider.getDaoSession().getInventoryEntityDao().insertOrReplace(inventoryEntity);
        return true;
    }

    public static void deleteAll() {
        // Removes every inventory row, whatever its shelf.
        DaoSessionProvider.getDaoSession().getInventoryEntityDao().deleteAll();
    }

    public static List<InventoryEntity> listByShelf(String shelfNo) {
        System.out.println("qqq shelfName:" + shelfNo);
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InventoryEntity> builder = daoSession.getInventoryEntityDao().queryBuilder();
        // A null or empty shelf number lists every row.
        if (!TextUtils.isEmpty(shelfNo)) {
            builder.where(InventoryEntityDao.Properties.ShelfName.eq(shelfNo));
        }
        return builder.build().list();
    }

    public static InventoryEntity findEntity(String billCode, String agentCode, String shelfName) {
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InventoryEntity> builder = daoSession.getInventoryEntityDao().queryBuilder().limit(1);
        if (!TextUtils.isEmpty(shelfName)) {
            builder.where(InventoryEntityDao.Properties.ShelfName.eq(shelfName));
        }
        builder.where(InventoryEntityDao.Properties.BillCode.eq(billCode))
                .where(InventoryEntityDao.Properties.ExpressCompanyCode.eq(agentCode));
        List<InventoryEntity> list = builder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
    /**
     * True when any row has a BillCode equal to the first argument and, if the second argument is
     * non-empty, a ShelfName equal to it. count() runs in SQL without loading rows.
     */
    public static boolean existsByBill(String siteCode, String expressCodeOrScanCode) {
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InventoryEntity> builder = daoSession.getInventoryEntityDao().queryBuilder()
                .where(InventoryEntityDao.Properties.BillCode.eq(siteCode));
        if (!TextUtils.isEmpty(expressCodeOrScanCode)) {
            builder.where(InventoryEntityDao.Properties.ShelfName.eq(expressCodeOrScanCode));
        }

        return builder.count() > 0;
    }
}
