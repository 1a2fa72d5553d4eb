/*
 * Persists ShiftBillCodeEntity objects in the SHIFT_BILL_CODE_ENTITY SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. The schema in createTable splits the columns into
 * NOT NULL ones (user id, bill code, both express company fields, in-storage time and status) and
 * nullable text columns. bindValues and readEntity follow that split: they bind and read the NOT
 * NULL columns directly and check the rest for null. The Properties ordinals, the column list, the
 * bind indices and the cursor offsets all follow one order, so a column change has to touch each
 * of them.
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
 * DAO for table "SHIFT_BILL_CODE_ENTITY".
 */
public class ShiftBillCodeEntityDao extends AbstractDao<ShiftBillCodeEntity, Long> {

    public static final String TABLENAME = "SHIFT_BILL_CODE_ENTITY";

    /**
     * Properties of entity ShiftBillCodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag; the other ordinals map one-to-one onto the table
         * columns in declaration order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId is declared with primitive long.class, which matches its NOT NULL INTEGER column
         * and is why bindValues binds it without a null check.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property BillCode = new Property(2, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCompanyName = new Property(3, String.class, "expressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property ExpressCompanyCode = new Property(4, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property ReceiverName = new Property(5, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(6, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        public final static Property OldShelfName = new Property(7, String.class, "oldShelfName", false, "OLD_SHELF_NAME");
        public final static Property NewShelfName = new Property(8, String.class, "newShelfName", false, "NEW_SHELF_NAME");
        public final static Property ShelfNum = new Property(9, String.class, "shelfNum", false, "SHELF_NUM");
        public final static Property StatusCode = new Property(10, String.class, "statusCode", false, "STATUS_CODE");
        /**
         * InstorageTime is a primitive long stored as INTEGER, while TallyGoodsEntity keeps
         * instorageTime as a String, so moving a value between the two classes needs a type
         * conversion.
         */
        public final static Property InstorageTime = new Property(11, long.class, "instorageTime", false, "INSTORAGE_TIME");
        public final static Property LabelNames = new Property(12, String.class, "labelNames", false, "LABEL_NAMES");
        /**
         * Status is an int in Java stored in an INTEGER column; it is written with bindLong and
         * read back with getInt.
         */
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property ErrorCode = new Property(14, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorMsg = new Property(15, String.class, "errorMsg", false, "ERROR_MSG");
    }


    public ShiftBillCodeEntityDao(DaoConfig config) {
        super(config);
    }

    public ShiftBillCodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes a repeated call harmless when the table already exists; passing false
        // makes SQLite report an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHIFT_BILL_CODE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"BILL_CODE\" TEXT NOT NULL ," + // 2: billCode
                "\"EXPRESS_COMPANY_NAME\" TEXT NOT NULL ," + // 3: expressCompanyName
                "\"EXPRESS_COMPANY_CODE\" TEXT NOT NULL ," + // 4: expressCompanyCode
                "\"RECEIVER_NAME\" TEXT," + // 5: receiverName
                "\"RECEIVER_PHONE\" TEXT," + // 6: receiverPhone
                "\"OLD_SHELF_NAME\" TEXT," + // 7: oldShelfName
                "\"NEW_SHELF_NAME\" TEXT," + // 8: newShelfName
                "\"SHELF_NUM\" TEXT," + // 9: shelfNum
                "\"STATUS_CODE\" TEXT," + // 10: statusCode
                "\"INSTORAGE_TIME\" INTEGER NOT NULL ," + // 11: instorageTime
                "\"LABEL_NAMES\" TEXT," + // 12: labelNames
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"ERROR_CODE\" TEXT," + // 14: errorCode
                "\"ERROR_MSG\" TEXT);"); // 15: errorMsg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIFT_BILL_CODE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShiftBillCodeEntity entity) {
        // Clearing first keeps a reused statement from carrying over the last entity's values into
        // parameters that are skipped below.
        stmt.clearBindings();

        // A null id is left unbound, so AUTOINCREMENT assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These four are bound without a null check because their columns are NOT NULL; billCode
        // and both express company fields must be set before an insert or update.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindString(3, entity.getBillCode());
        stmt.bindString(4, entity.getExpressCompanyName());
        stmt.bindString(5, entity.getExpressCompanyCode());

        // Each nullable text field is bound only when set; otherwise its parameter stays NULL
        // after clearBindings.
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(6, receiverName);
        }

        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(7, receiverPhone);
        }

        String oldShelfName = entity.getOldShelfName();
        if (oldShelfName != null) {
            stmt.bindString(8, oldShelfName);
        }

        String newShelfName = entity.getNewShelfName();
        if (newShelfName != null) {
            stmt.bindString(9, newShelfName);
        }

        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }

        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(11, statusCode);
        }
        // Parameter 12 is ordinal 11: the 1-based SQLite index is one more than the property
        // ordinal throughout.
        stmt.bindLong(12, entity.getInstorageTime());

        String labelNames = entity.getLabelNames();
        if (labelNames != null) {
            stmt.bindString(13, labelNames);
        }
        // The int status widens to long for binding; the column stores it as INTEGER.
        stmt.bindLong(14, entity.getStatus());

        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(15, errorCode);
        }

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(16, errorMsg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShiftBillCodeEntity entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter; a change to one must be
        // made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindString(3, entity.getBillCode());
        stmt.bindString(4, entity.getExpressCompanyName());
        stmt.bindString(5, entity.getExpressCompanyCode());

        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(6, receiverName);
        }

        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(7, receiverPhone);
        }

        String oldShelfName = entity.getOldShelfName();
        if (oldShelfName != null) {
            stmt.bindString(8, oldShelfName);
        }

        String newShelfName = entity.getNewShelfName();
        if (newShelfName != null) {
            stmt.bindString(9, newShelfName);
        }

        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }

        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(11, statusCode);
        }
        stmt.bindLong(12, entity.getInstorageTime());

        String labelNames = entity.getLabelNames();
        if (labelNames != null) {
            stmt.bindString(13, labelNames);
        }
        stmt.bindLong(14, entity.getStatus());

        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(15, errorCode);
        }

        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(16, errorMsg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset + 0 and turns a NULL there into null, rather than
        // leaving getLong to interpret the NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ShiftBillCodeEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so the column
        // mapping lives in one place.
        ShiftBillCodeEntity entity = new ShiftBillCodeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ShiftBillCodeEntity entity, int offset) {
        // Columns 1 to 4, 11 and 13 are NOT NULL in the schema, so they are read without an isNull
        // check; with offset 0 the bill code comes from column 2 and the status from column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setBillCode(cursor.getString(offset + 2));
        entity.setExpressCompanyName(cursor.getString(offset + 3));
        entity.setExpressCompanyCode(cursor.getString(offset + 4));
        entity.setReceiverName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOldShelfName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNewShelfName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatusCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInstorageTime(cursor.getLong(offset + 11));
        entity.setLabelNames(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setErrorCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setErrorMsg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ShiftBillCodeEntity entity, long rowId) {
        // Writes the SQLite row id back into the entity so that later updates or deletes of this
        // object target the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ShiftBillCodeEntity entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ShiftBillCodeEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so it must be non-null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao update calls for this entity type.
        return true;
    }

}
