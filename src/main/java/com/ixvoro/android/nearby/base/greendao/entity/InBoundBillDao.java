/*
 * Maps InBoundBill objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by a
 * Long id that the database assigns. Properties, createTable, both bindValues variants and
 * readEntity all follow one column order. The ordinal of each Property is therefore its cursor
 * position after the offset, and one less than its bind index. Writes go through bindValues, then
 * updateKeyAfterInsert stores the new row id in the bill. Reads go through readKey and then
 * readEntity.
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
 * DAO for table "IN_BOUND_BILL".
 * Its orders (InBoundBill.getGoods) are read through InBoundOrderDao.
 */
public class InBoundBillDao extends AbstractDao<InBoundBill, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, since those SQL
     * strings do not read this constant.
     */
    public static final String TABLENAME = "IN_BOUND_BILL";

    /**
     * Properties of entity InBoundBill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 set the column order: Property n is at cursor column offset + n and at
         * bind index n + 1, so BillLeft (11) is bound at 12. Only Id is the primary key, and it
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive types (long, int) go with NOT NULL columns; the boxed Long and the String
         * types go with nullable ones.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property InBoundBillCode = new Property(2, String.class, "inBoundBillCode", false, "IN_BOUND_BILL_CODE");
        public final static Property CompanyCode = new Property(3, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CourierCode = new Property(5, String.class, "courierCode", false, "COURIER_CODE");
        public final static Property CourierName = new Property(6, String.class, "courierName", false, "COURIER_NAME");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property CodeType = new Property(8, String.class, "codeType", false, "CODE_TYPE");
        public final static Property BillTotal = new Property(9, int.class, "billTotal", false, "BILL_TOTAL");
        public final static Property BillActual = new Property(10, int.class, "billActual", false, "BILL_ACTUAL");
        public final static Property BillLeft = new Property(11, int.class, "billLeft", false, "BILL_LEFT");
    }

    /**
     * Null when the single-argument constructor is used; attachEntity hands it to each bill either
     * way.
     */
    private DaoSession daoSession;

    public InBoundBillDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is both passed to the base class and kept here, so that attachEntity can give it
     * to bills.
     */
    public InBoundBillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite pick a new _id when the bound id is NULL, and it never reuses
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"IN_BOUND_BILL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"IN_BOUND_BILL_CODE\" TEXT," + // 2: inBoundBillCode
                "\"COMPANY_CODE\" TEXT," + // 3: companyCode
                "\"COMPANY_NAME\" TEXT," + // 4: companyName
                "\"COURIER_CODE\" TEXT," + // 5: courierCode
                "\"COURIER_NAME\" TEXT," + // 6: courierName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"CODE_TYPE\" TEXT," + // 8: codeType
                "\"BILL_TOTAL\" INTEGER NOT NULL ," + // 9: billTotal
                "\"BILL_ACTUAL\" INTEGER NOT NULL ," + // 10: billActual
                "\"BILL_LEFT\" INTEGER NOT NULL);"); // 11: billLeft
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_BOUND_BILL\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement at indexes equal to Property ordinals plus one. A null
     * id leaves index 1 NULL, so on insert the database assigns the key. Primitive fields are
     * bound without a check, which keeps the NOT NULL columns filled; a count that was never set
     * is written as 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InBoundBill entity) {
        // The statement is reused: clearing it leaves NULL where a field below is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String inBoundBillCode = entity.getInBoundBillCode();
        if (inBoundBillCode != null) {
            stmt.bindString(3, inBoundBillCode);
        }

        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(4, companyCode);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String courierCode = entity.getCourierCode();
        if (courierCode != null) {
            stmt.bindString(6, courierCode);
        }

        String courierName = entity.getCourierName();
        if (courierName != null) {
            stmt.bindString(7, courierName);
        }
        stmt.bindLong(8, entity.getCreateTime());

        String codeType = entity.getCodeType();
        if (codeType != null) {
            stmt.bindString(9, codeType);
        }
        stmt.bindLong(10, entity.getBillTotal());
        stmt.bindLong(11, entity.getBillActual());
        stmt.bindLong(12, entity.getBillLeft());
    }

    /**
     * Same binding for the platform SQLiteStatement. Any column change must be made in both
     * variants, in createTable, in Properties and in readEntity, or values land in the wrong
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InBoundBill entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String inBoundBillCode = entity.getInBoundBillCode();
        if (inBoundBillCode != null) {
            stmt.bindString(3, inBoundBillCode);
        }

        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(4, companyCode);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String courierCode = entity.getCourierCode();
        if (courierCode != null) {
            stmt.bindString(6, courierCode);
        }

        String courierName = entity.getCourierName();
        if (courierName != null) {
            stmt.bindString(7, courierName);
        }
        stmt.bindLong(8, entity.getCreateTime());

        String codeType = entity.getCodeType();
        if (codeType != null) {
            stmt.bindString(9, codeType);
        }
        stmt.bindLong(10, entity.getBillTotal());
        stmt.bindLong(11, entity.getBillActual());
        stmt.bindLong(12, entity.getBillLeft());
    }

    /**
     * Reads only the key, at offset + 0, so greenDAO can look up an already loaded bill before
     * reading the rest of the row; a NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh bill and fills it. offset is where this table's columns start in the cursor:
     * for example, offset 12 puts id at column 12 and billLeft at 23.
     */
    @Override
    public InBoundBill readEntity(Cursor cursor, int offset) {
        InBoundBill entity = new InBoundBill();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InBoundBill entity, int offset) {
        // Nullable columns are checked with isNull, so NULL becomes null rather than 0 or a
        // string. NOT NULL columns such as USER_ID are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setInBoundBillCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourierCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCourierName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setCodeType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBillTotal(cursor.getInt(offset + 9));
        entity.setBillActual(cursor.getInt(offset + 10));
        entity.setBillLeft(cursor.getInt(offset + 11));
    }

    /**
     * Called after an insert with the new row id. Writing it into the bill lets later updates and
     * deletes find the row; for example, the first insert into a new table gives rowId 1, and
     * getId then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(InBoundBill entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null bill gives null instead of throwing.
     */
    @Override
    public Long getKey(InBoundBill entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null bill. It returns false when the bill has not been
     * inserted or its id was cleared.
     */
    @Override
    public boolean hasKey(InBoundBill entity) {
        return entity.getId() != null;
    }

    /**
     * greenDAO uses this flag as the default for writing generated keys back during insertInTx;
     * true fits because id has a setter.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Hands the session to each bill read or stored, so that getGoods can load its orders. */
    @Override
    protected final void attachEntity(InBoundBill entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
