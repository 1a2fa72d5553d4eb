/*
 * Reads, counts, saves and deletes inbound orders in greenDAO. Every query filters on the user id
 * from SiteManager's current site info, which must be non-null for those methods. Status 1 marks a
 * completed order and any other value an unfinished one, while the type tabs only consider
 * statuses 0 and -1. The private buildTypeQuery turns a tab name and SpecialTypeEnum filters into
 * the one query that both countOrders and loadOrdersByType use, so a tab's count and its list
 * match. save uses loadOrder so that it never writes a second unfinished order with the same
 * express company and bill code under a different id.
 */
package com.ixvoro.android.nearby.base.db.repository;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrderDao;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.inbound.list.SpecialTypeEnum;

import java.util.List;

import org.greenrobot.greendao.query.CountQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class InBoundOrderRepository {

    public static void delete(InBoundOrder order) {
        DaoSessionProvider.getDaoSession().delete(order);

    }

    /**
     * Description: 根据运单号加载未完成的订单
     * @param code 运单号
     */
    public static InBoundOrder loadByBillCode(String code) {
        // Matches the bill code across all express companies, so when several unfinished orders
        // share it, only whichever row the query yields first comes back.
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundOrder> builder = daoSession.getInBoundOrderDao()
                .queryBuilder().limit(1);
        builder.where(
                builder.and(InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId),
                        InBoundOrderDao.Properties.BillCode.eq(code)))
                .where(InBoundOrderDao.Properties.Status.notEq(1));// status 不为1才是未完成的，不跟0比较不行是因为状态刚好来一个-1
        return builder.list().isEmpty() ? null : builder.list().get(0);

    }

    public static long countOrders(String type, List<SpecialTypeEnum> specialTypes) {
        QueryBuilder<InBoundOrder> builder = buildTypeQuery(type, specialTypes);
        // A null type gives a null builder, which counts as zero instead of failing.
        if (builder == null) {
            return 0;
        }
        return builder.count();
    }


    public static void deleteOrders(List<InBoundOrder> inBoundOrders) {
        DaoSessionProvider.getDaoSession().getInBoundOrderDao().deleteInTx(inBoundOrders);
    }

    /**
     * Description: 先查询完成状态的订单，再根据批量删除
     */
    public static void deleteCompletedOrders() {
        // Only the current user's completed orders are removed; unfinished ones stay.
        List<InBoundOrder> orders = loadCompletedOrders();
        deleteOrders(orders);
    }

    /**
     * Description: 调用了buildCount()方法
     * @param billCode 收件单号
     * @return 未完成的运单数目
     */
    @Deprecated
    public static long countUnfinishedByBill(String billCode) {
        // A CountQuery counts the rows in SQL without loading them, and the three where conditions
        // are ANDed.
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        CountQuery<InBoundOrder> builder = daoSession.getInBoundOrderDao()
                .queryBuilder()
                .where(
                        InBoundOrderDao.Properties.InBoundBillCode.eq(billCode),
                        InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId),
                        InBoundOrderDao.Properties.Status.notEq(1) // status 不为1才是未完成的，不跟0比较不行是因为状态刚好来一个-1
                )
                .buildCount();

        return builder.count();
    }

    /**
     * agentCode is matched against ExpressCompanyCode, and save uses this lookup to find the row
     * an incoming order may replace. Completed orders are never returned.
     */
    public static InBoundOrder loadOrder(String agentCode, String billCode) {
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundOrder> builder = daoSession.getInBoundOrderDao()
                .queryBuilder().limit(1);
        builder.where(
                builder.and(InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId),
                        InBoundOrderDao.Properties.ExpressCompanyCode.eq(agentCode),
                        InBoundOrderDao.Properties.BillCode.eq(billCode)))
                .where(InBoundOrderDao.Properties.Status.notEq(1));
        return builder.list().isEmpty() ? null : builder.list().get(0);
    }

    /**
     * Description: 全部，正常，其他
     */
    public static List<InBoundOrder> loadOrdersByType(String type, List<SpecialTypeEnum> specialTypes) {

        QueryBuilder<InBoundOrder> builder = buildTypeQuery(type, specialTypes);
        if (builder == null) {
            return null;
        }
        return builder.list();
    }

    /**
     * Returns every completed order of the current user across all bills, highest Id first, or
     * null when there are none.
     */
    public static List<InBoundOrder> loadCompletedOrders() {
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundOrder> builder = daoSession.getInBoundOrderDao()
                .queryBuilder();
        builder.where(InBoundOrderDao.Properties.Status.eq(1),
                InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId))
                .orderDesc(InBoundOrderDao.Properties.Id);
        return builder.list().isEmpty() ? null : builder.list();
    }

    /**
     * The completed orders of one inbound bill, newest first; null when it has none.
     */
    public static List<InBoundOrder> loadCompletedOrders(String inBoundBillCode) {
        QueryBuilder<InBoundOrder> builder = DaoSessionProvider.getDaoSession().getInBoundOrderDao().queryBuilder();
        builder.where(InBoundOrderDao.Properties.Status.eq(1),
                InBoundOrderDao.Properties.InBoundBillCode.eq(inBoundBillCode),
                InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId))
                .orderDesc(InBoundOrderDao.Properties.Id);
        return builder.list().isEmpty() ? null : builder.list();
    }

    /**
     * The base condition is status 0 or -1, so completed orders never reach a tab. Conditions
     * added with where and whereOr are ANDed, and each whereOr forms one OR group. A null type
     * returns null before any row is read. A type string that matches no case adds nothing and so
     * behaves like all.
     */
    private static QueryBuilder<InBoundOrder> buildTypeQuery(String type, List<SpecialTypeEnum> specialTypes) {
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundOrder> builder = daoSession.getInBoundOrderDao().queryBuilder();
        QueryBuilder<InBoundOrder> typeQueryBuilder = builder.whereOr(
                InBoundOrderDao.Properties.Status.eq(0),
                InBoundOrderDao.Properties.Status.eq(-1));

        if (type == null) {
            return null;
        }
        switch (type) {
            case "all"://全部不追加类型条件
                break;
            case "normal"://全部类型中除去所有异常包裹的部分为正常，等价于此
                // Each group pairs notEq with isNull because in SQL a comparison with NULL is not
                // true, so without isNull an order with an empty column would drop out of the
                // normal tab. Example: CaiNiaoType NULL, ReceiverType R02, AppTabType NULL, an
                // empty Label and a NULL BillTypeCode pass every group, but CaiNiaoType C01 fails
                // the first.
                typeQueryBuilder.whereOr(InBoundOrderDao.Properties.CaiNiaoType.notEq("C01"), InBoundOrderDao.Properties.CaiNiaoType.isNull());
                typeQueryBuilder.whereOr(InBoundOrderDao.Properties.ReceiverType.notEq("R01"), InBoundOrderDao.Properties.ReceiverType.isNull());
                typeQueryBuilder.whereOr(InBoundOrderDao.Properties.AppTabType.notEq("problem"), InBoundOrderDao.Properties.AppTabType.isNull());
                typeQueryBuilder.whereOr(InBoundOrderDao.Properties.Label.isNull(), InBoundOrderDao.Properties.Label.eq(""));
                typeQueryBuilder.where(InBoundOrderDao.Properties.BillTypeCode.isNull());
                break;
            case "other":
                // Each special type adds an ANDed condition, so several types narrow the list to
                // orders matching all of them: caiNiaoType plus label keeps only C01 orders that
                // have a non-empty label. A null or empty list, or an unknown typeCode, adds
                // nothing.
                if (specialTypes != null) {
                    for (SpecialTypeEnum specialType : specialTypes) {
                        if (TextUtils.equals(specialType.typeCode, "caiNiaoType")) {
                            typeQueryBuilder.where(InBoundOrderDao.Properties.CaiNiaoType.eq("C01"));
                            continue;
                        }
                        if (TextUtils.equals(specialType.typeCode, "label")) {
                            typeQueryBuilder.where(InBoundOrderDao.Properties.Label.isNotNull(), InBoundOrderDao.Properties.Label.notEq(""));
                            continue;
                        }
                        //此处对应问题件tabType
                        if (TextUtils.equals(specialType.typeCode, "appTabType")) {
                            typeQueryBuilder.where(InBoundOrderDao.Properties.AppTabType.eq("problem"));
                            continue;
                        }
                        if (TextUtils.equals(specialType.typeCode, "billTypeCode")) {
                            // This is a substring match on the enum's typeCodeValue, so the value
                            // X matches any BillTypeCode that contains X.
                            typeQueryBuilder.where(InBoundOrderDao.Properties.BillTypeCode.like("%" + specialType.typeCodeValue + "%"));//使用like来匹配
                            continue;
                        }
                        if (TextUtils.equals(specialType.typeCode, "receiverType")) {
                            typeQueryBuilder.where(InBoundOrderDao.Properties.ReceiverType.eq("R01"));
                            continue;
                        }
                        if (TextUtils.equals(specialType.typeCode, "all")) {
                            // This one OR group keeps orders that are special in any of the five
                            // ways; here BillTypeCode only has to be non-null.
                            typeQueryBuilder.whereOr(
                                    InBoundOrderDao.Properties.CaiNiaoType.eq("C01"),
                                    InBoundOrderDao.Properties.ReceiverType.eq("R01"),
                                    InBoundOrderDao.Properties.BillTypeCode.isNotNull(),
                                    typeQueryBuilder.and(InBoundOrderDao.Properties.Label.isNotNull(), InBoundOrderDao.Properties.Label.notEq("")),
                                    InBoundOrderDao.Properties.AppTabType.eq("problem")
                            );
                        }
                    }
                }
                break;
        }
        // The user filter and the highest-Id-first order are added for every type, after the type
        // conditions.
        return typeQueryBuilder
                .where(InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId))
                .orderDesc(InBoundOrderDao.Properties.Id);

    }

    public static boolean save(InBoundOrder order) {

        // 已经存在记录且主键不同，不能保存
        InBoundOrder existEntity = loadOrder(order.expressCompanyCode, order.billCode);
        if (existEntity != null) {
            // Example: an unfinished row with id 7 exists. An order with a null id takes id 7,
            // replaces that row and returns true. An order with id 9 returns false and writes
            // nothing.
            if (order.getId() == null) {
                order.setId(existEntity.getId());
            } else if (order.getId().longValue() != existEntity.getId().longValue()) {
                return false;
            }
        }
        DaoSessionProvider.getDaoSession().getInBoundOrderDao().insertOrReplace(order);
        return true;
    }

    public static void updateOrders(List<InBoundOrder> orders) {
        // updateInTx writes all rows by primary key in one transaction.
        DaoSessionProvider.getDaoSession().getInBoundOrderDao().updateInTx(orders);
    }

    public static InBoundOrder findByBillCode(String expressCodeOrScanCode) {
        DaoSession daoSession = DaoSessionProvider.getDaoSession();
        QueryBuilder<InBoundOrder> builder = daoSession.getInBoundOrderDao().queryBuilder();
        // Unlike loadByBillCode, this ignores status and company and sets no order, so the first
        // row may be a completed order.
        List<InBoundOrder> list = builder.where(InBoundOrderDao.Properties.BillCode.eq(expressCodeOrScanCode))
                .where(InBoundOrderDao.Properties.UserId.eq(SiteManager.getInstance().getSiteInfo().userId)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

}
