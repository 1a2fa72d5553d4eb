/*
 * Stores and prunes inbound bills in greenDAO, scoped to the user in SiteManager's current site
 * info. The loads return that user's bills newest first by CreateTime, or null when there is no
 * site info or no matching row, so callers must null-check rather than test for an empty list. The
 * two cleanup methods combine these loads with InBoundOrderRepository: one drops completed orders
 * and then bills without goods, the other drops bills older than a month together with their
 * orders.
 */
package com.ixvoro.android.nearby.base.db.repository;

import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBillDao;
import com.ixvoro.android.nearby.base.util.SiteManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

/**
 * Description: 收件列表数据库
 */
public class InBoundBillRepository {

    public static void delete(InBoundBill inBoundBill) {
        DaoSessionProvider.getDaoSession().delete(inBoundBill);
    }

    /**
     * Description: 数据库的保存更新操作。
     */
    public static void save(InBoundBill bill) {
        if (null != bill) {
            // insertOrReplace writes by primary key: a bill whose key already exists overwrites
            // that row, otherwise a new row is added. A null bill is skipped without any error.
            DaoSessionProvider.getDaoSession().getInBoundBillDao().insertOrReplace(bill);
        }
    }

    public static List<InBoundBill> loadBills() {
        List<InBoundBill> list = null;
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundBill> builder = daoSession.getInBoundBillDao().queryBuilder();
        if (SiteManager.getInstance().getSiteInfo() != null) {
            builder.where(InBoundBillDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId))
                    .orderDesc(InBoundBillDao.Properties.CreateTime);
            // The query runs twice, once for the emptiness test and once for the result, and an
            // empty result becomes null.
            if (!builder.list().isEmpty()) {
                list = builder.list();
            }
        }

        return list;
    }

    /**
     * 获取超过一个月创建的收件单号
     */
    public static List<InBoundBill> loadBillsLastMonth() {
        List<InBoundBill> list = null;
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundBill> builder = daoSession.getInBoundBillDao().queryBuilder();
        if (SiteManager.getInstance().getSiteInfo() != null) {

            // The cutoff is the current instant minus one calendar month, to the millisecond, and
            // bills with a CreateTime at or before it match.
            long oneMonthAgoZero = DateTime.now().minusMonths(1).getMillis();
            builder.where(builder.and(InBoundBillDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId),
                    InBoundBillDao.Properties.CreateTime.le(oneMonthAgoZero)))
                    .orderDesc(InBoundBillDao.Properties.CreateTime);
            if (!builder.list().isEmpty()) {
                list = builder.list();
            }
        }

        return list;
    }

    /**
     * Uses the same filter and order as loadBills.
     */
    public static List<InBoundBill> loadUserBills() {
        List<InBoundBill> list = null;
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundBill> builder = daoSession.getInBoundBillDao().queryBuilder();
        if (SiteManager.getInstance().getSiteInfo() != null) {
            builder.where(InBoundBillDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId))
                    .orderDesc(InBoundBillDao.Properties.CreateTime);
            if (!builder.list().isEmpty()) {
                list = builder.list();
            }
        }

        return list;
    }

    /**
     * 删除完成状态的订单和无快件的收件单号
     */
    public static void deleteEmptyBills() {

        //先把已完成的订单删除
        InBoundOrderRepository.deleteCompletedOrders();

        //再删除没有快件的收件单号
        List<InBoundBill> list = loadBills();
        if (list != null) {
            for (InBoundBill bill : list) {
                if (bill.getGoods() == null || bill.getGoods().isEmpty()) {
                    InBoundBillRepository.delete(bill);
                }
            }
        }
    }

    /**
     * 删除1月前创建的收件单号
     */
    public static void deleteOldBills() {
        List<InBoundBill> oldBills = loadBillsLastMonth();
        if (oldBills != null) {
            for (InBoundBill bill : oldBills) {
                // Each bill's goods orders are deleted in one batch before the bill row itself.
                InBoundOrderRepository.deleteOrders(bill.getGoods());
                InBoundBillRepository.delete(bill);
            }
        }
    }
}
