/*
 * Maps Courier objects to rows of the COURIER table for greenDAO: the Properties ordinals fix each
 * field's column, createTable and dropTable manage the table, bindValues writes an object into an
 * insert or update statement and readEntity fills one from a cursor row. The local id is the
 * primary key; it is null until the first insert, when updateKeyAfterInsert copies SQLite's row id
 * into it. The column order in createTable, the ordinals in Properties, the bind indexes and the
 * cursor offsets must all agree, so a new field has to be added in all four places. The
 * isSystemCourier and isAccredit flags are kept as 0 or 1 in NOT NULL integer columns.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COURIER".
 */
public class CourierDao extends AbstractDao<Courier, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which repeat it as a literal rather
     * than using this constant.
     */
    public static final String TABLENAME = "COURIER";

    /**
     * Properties of entity Courier.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: it is the offset readEntity adds to its
         * start offset, and one less than the 1-based bind index. For example, Type is 13, so it
         * is read at offset + 13 and bound at index 14. Only Id is the primary key, mapped to the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CourierCode = new Property(2, String.class, "courierCode", false, "COURIER_CODE");
        public final static Property CourierName = new Property(3, String.class, "courierName", false, "COURIER_NAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property ExpressCompanyCode = new Property(5, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property ExpressCompanyName = new Property(6, String.class, "expressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property SiteCode = new Property(7, String.class, "siteCode", false, "SITE_CODE");
        public final static Property SiteName = new Property(8, String.class, "siteName", false, "SITE_NAME");
        public final static Property PreviousSiteCode = new Property(9, String.class, "previousSiteCode", false, "PREVIOUS_SITE_CODE");
        public final static Property PreviousSiteName = new Property(10, String.class, "previousSiteName", false, "PREVIOUS_SITE_NAME");
        public final static Property Q9CourierCode = new Property(11, String.class, "q9CourierCode", false, "Q9_COURIER_CODE");
        public final static Property AreaCode = new Property(12, String.class, "areaCode", false, "AREA_CODE");
        public final static Property Type = new Property(13, String.class, "type", false, "TYPE");
        public final static Property IsSystemCourier = new Property(14, boolean.class, "isSystemCourier", false, "IS_SYSTEM_COURIER");
        public final static Property IsAccredit = new Property(15, boolean.class, "isAccredit", false, "IS_ACCREDIT");
    }

    /**
     * Builds a DAO without a DaoSession; DaoSession itself uses the two-argument form with its own
     * cloned config.
     */
    public CourierDao(DaoConfig config) {
        super(config);
    }

    public CourierDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if COURIER already exists, and
        // DaoMaster.OpenHelper.onCreate calls it that way on a new file. With true the call can be
        // repeated on a file that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Only the two flag
        // columns are NOT NULL; every text column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURIER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"COURIER_CODE\" TEXT," + // 2: courierCode
                "\"COURIER_NAME\" TEXT," + // 3: courierName
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"EXPRESS_COMPANY_CODE\" TEXT," + // 5: expressCompanyCode
                "\"EXPRESS_COMPANY_NAME\" TEXT," + // 6: expressCompanyName
                "\"SITE_CODE\" TEXT," + // 7: siteCode
                "\"SITE_NAME\" TEXT," + // 8: siteName
                "\"PREVIOUS_SITE_CODE\" TEXT," + // 9: previousSiteCode
                "\"PREVIOUS_SITE_NAME\" TEXT," + // 10: previousSiteName
                "\"Q9_COURIER_CODE\" TEXT," + // 11: q9CourierCode
                "\"AREA_CODE\" TEXT," + // 12: areaCode
                "\"TYPE\" TEXT," + // 13: type
                "\"IS_SYSTEM_COURIER\" INTEGER NOT NULL ," + // 14: isSystemCourier
                "\"IS_ACCREDIT\" INTEGER NOT NULL);"); // 15: isAccredit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error; without it
        // execSQL fails on a file that has no COURIER table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURIER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Courier entity) {
        // The statement is reused: clearing it leaves NULL where a field below is null.
        stmt.clearBindings();

        // A null id leaves the first parameter NULL, so on insert SQLite picks the next row id for
        // the INTEGER PRIMARY KEY column, and updateKeyAfterInsert then stores it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String courierCode = entity.getCourierCode();
        if (courierCode != null) {
            stmt.bindString(3, courierCode);
        }

        String courierName = entity.getCourierName();
        if (courierName != null) {
            stmt.bindString(4, courierName);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String expressCompanyCode = entity.getExpressCompanyCode();
        if (expressCompanyCode != null) {
            stmt.bindString(6, expressCompanyCode);
        }

        String expressCompanyName = entity.getExpressCompanyName();
        if (expressCompanyName != null) {
            stmt.bindString(7, expressCompanyName);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(8, siteCode);
        }

        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(9, siteName);
        }

        String previousSiteCode = entity.getPreviousSiteCode();
        if (previousSiteCode != null) {
            stmt.bindString(10, previousSiteCode);
        }

        String previousSiteName = entity.getPreviousSiteName();
        if (previousSiteName != null) {
            stmt.bindString(11, previousSiteName);
        }

        String q9CourierCode = entity.getQ9CourierCode();
        if (q9CourierCode != null) {
            stmt.bindString(12, q9CourierCode);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(13, areaCode);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
        // The flags are bound on every call, as 1 for true and 0 for false, because their NOT NULL
        // columns would reject the NULL that an unbound parameter holds.
        stmt.bindLong(15, entity.getIsSystemCourier() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsAccredit() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Courier entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android statement; the two
        // bodies must keep the same indexes in the same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String courierCode = entity.getCourierCode();
        if (courierCode != null) {
            stmt.bindString(3, courierCode);
        }

        String courierName = entity.getCourierName();
        if (courierName != null) {
            stmt.bindString(4, courierName);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String expressCompanyCode = entity.getExpressCompanyCode();
        if (expressCompanyCode != null) {
            stmt.bindString(6, expressCompanyCode);
        }

        String expressCompanyName = entity.getExpressCompanyName();
        if (expressCompanyName != null) {
            stmt.bindString(7, expressCompanyName);
        }

        String siteCode = entity.getSiteCode();
        if (siteCode != null) {
            stmt.bindString(8, siteCode);
        }

        String siteName = entity.getSiteName();
        if (siteName != null) {
            stmt.bindString(9, siteName);
        }

        String previousSiteCode = entity.getPreviousSiteCode();
        if (previousSiteCode != null) {
            stmt.bindString(10, previousSiteCode);
        }

        String previousSiteName = entity.getPreviousSiteName();
        if (previousSiteName != null) {
            stmt.bindString(11, previousSiteName);
        }

        String q9CourierCode = entity.getQ9CourierCode();
        if (q9CourierCode != null) {
            stmt.bindString(12, q9CourierCode);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(13, areaCode);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
        stmt.bindLong(15, entity.getIsSystemCourier() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsAccredit() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a joined query can
        // place several entities in one row. The isNull check keeps a NULL key null instead of
        // reading it with getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Courier readEntity(Cursor cursor, int offset) {
        // Builds a fresh Courier and fills it with the in-place overload, so the column reading
        // lives in one method.
        Courier entity = new Courier();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Courier entity, int offset) {
        // The id and each text column become null when NULL in the row. courierBindStatus has no
        // column and is not touched here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourierCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourierName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpressCompanyCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpressCompanyName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSiteCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSiteName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPreviousSiteCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPreviousSiteName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQ9CourierCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAreaCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The flags are read with getShort, and any non-zero value counts as true: a stored 1
        // gives true and 0 gives false. There is no null check, since the columns are NOT NULL.
        entity.setIsSystemCourier(cursor.getShort(offset + 14) != 0);
        entity.setIsAccredit(cursor.getShort(offset + 15) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Courier entity, long rowId) {
        // Copies the row id returned by the insert into the object, so later updates and deletes,
        // which go by getKey, find the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Courier entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Courier entity) {
        // Unlike getKey this dereferences the entity, so a null argument throws
        // NullPointerException; a Courier not yet inserted has a null id and answers false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
