/*
 * Maps InventoryEntity objects to one SQLite table through greenDAO's AbstractDao, with a Long key
 * that the database assigns on insert. The column order fixed by Properties is shared by
 * createTable, the two bindValues variants and readEntity. A Property's ordinal is therefore its
 * cursor position after the offset, and one less than its bind index. Every stored column is
 * nullable, including the in-storage time, which is kept as epoch milliseconds. Unlike
 * InBoundBillDao, no session is kept or handed to entities.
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
 * DAO for table "INVENTORY_ENTITY".
 * The UI-only flag checked is not stored.
 */
public class InventoryEntityDao extends AbstractDao<InventoryEntity, Long> {

    /**
     * Must match the quoted table name inside createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "INVENTORY_ENTITY";

    /**
     * Properties of entity InventoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 set the column order: Property n sits at cursor column offset + n and
         * at bind index n + 1, so IsEdited (10) binds at 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCompanyCode = new Property(2, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property ExpressCompanyName = new Property(3, String.class, "expressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property ReceiverName = new Property(4, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(5, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        /**
         * The entity holds a java.util.Date here, but the column is INTEGER and stores
         * milliseconds since the epoch.
         */
        public final static Property InstorageTime = new Property(6, java.util.Date.class, "instorageTime", false, "INSTORAGE_TIME");
        public final static Property StatusCode = new Property(7, String.class, "statusCode", false, "STATUS_CODE");
        public final static Property ShelfName = new Property(8, String.class, "shelfName", false, "SHELF_NAME");
        public final static Property ShelfNum = new Property(9, String.class, "shelfNum", false, "SHELF_NUM");
        /**
         * Held as text, not as a boolean, so any string the entity sets is stored as given.
         */
        public final static Property IsEdited = new Property(10, String.class, "isEdited", false, "IS_EDITED");
    }

    /**
     * Both constructors behave alike here: the session is passed to the base class only and is not
     * kept.
     */
    public InventoryEntityDao(DaoConfig config) {
        super(config);
    }

    public InventoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call on an existing table a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL, so a row may hold NULL in every field except _id, which
        // AUTOINCREMENT fills when the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INVENTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_CODE\" TEXT," + // 1: billCode
                "\"EXPRESS_COMPANY_CODE\" TEXT," + // 2: expressCompanyCode
                "\"EXPRESS_COMPANY_NAME\" TEXT," + // 3: expressCompanyName
                "\"RECEIVER_NAME\" TEXT," + // 4: receiverName
                "\"RECEIVER_PHONE\" TEXT," + // 5: receiverPhone
                "\"INSTORAGE_TIME\" INTEGER," + // 6: instorageTime
                "\"STATUS_CODE\" TEXT," + // 7: statusCode
                "\"SHELF_NAME\" TEXT," + // 8: shelfName
                "\"SHELF_NUM\" TEXT," + // 9: shelfNum
                "\"IS_EDITED\" TEXT);"); // 10: isEdited
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVENTORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at its Property ordinal plus one, skipping nulls so those indexes stay NULL
     * after the clear. A null id leaves index 1 NULL, and the database then picks the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InventoryEntity entity) {
        // The statement is reused: clearing it leaves NULL where a field below is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }

        String expressCompanyCode = entity.getExpressCompanyCode();
        if (expressCompanyCode != null) {
            stmt.bindString(3, expressCompanyCode);
        }

        String expressCompanyName = entity.getExpressCompanyName();
        if (expressCompanyName != null) {
            stmt.bindString(4, expressCompanyName);
        }

        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(5, receiverName);
        }

        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(6, receiverPhone);
        }

        // Converted with getTime, so new Date(1000) binds 1000; readEntity reverses this with new
        // Date(long).
        java.util.Date instorageTime = entity.getInstorageTime();
        if (instorageTime != null) {
            stmt.bindLong(7, instorageTime.getTime());
        }

        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(8, statusCode);
        }

        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(9, shelfName);
        }

        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }

        String isEdited = entity.getIsEdited();
        if (isEdited != null) {
            stmt.bindString(11, isEdited);
        }
    }

    /**
     * Same bindings for the platform statement type. Both variants must change together with
     * createTable, Properties and readEntity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InventoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String billCode = entity.getBillCode();
        if (billCode != null) {
            stmt.bindString(2, billCode);
        }

        String expressCompanyCode = entity.getExpressCompanyCode();
        if (expressCompanyCode != null) {
            stmt.bindString(3, expressCompanyCode);
        }

        String expressCompanyName = entity.getExpressCompanyName();
        if (expressCompanyName != null) {
            stmt.bindString(4, expressCompanyName);
        }

        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(5, receiverName);
        }

        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(6, receiverPhone);
        }

        java.util.Date instorageTime = entity.getInstorageTime();
        if (instorageTime != null) {
            stmt.bindLong(7, instorageTime.getTime());
        }

        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(8, statusCode);
        }

        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(9, shelfName);
        }

        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }

        String isEdited = entity.getIsEdited();
        if (isEdited != null) {
            stmt.bindString(11, isEdited);
        }
    }

    /**
     * Reads just the key at offset + 0, so greenDAO can reuse an already loaded entity before
     * reading the rest of the row; a NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is this table's first column in the cursor: 0 for a plain query, and larger when its
     * columns follow another table's. For example, offset 5 puts id at 5 and isEdited at 15.
     */
    @Override
    public InventoryEntity readEntity(Cursor cursor, int offset) {
        InventoryEntity entity = new InventoryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InventoryEntity entity, int offset) {
        // Every column is checked with isNull first, so NULL stays null instead of becoming 0 or a
        // string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCompanyCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpressCompanyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiverName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReceiverPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A NULL time stays null. Otherwise the stored milliseconds become a new Date object on
        // each read.
        entity.setInstorageTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setStatusCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShelfName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsEdited(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Stores the row id from the insert in the entity, so later update and delete calls can
     * address the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(InventoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives null instead of throwing.
     */
    @Override
    public Long getKey(InventoryEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, and returns false for one not yet inserted.
     */
    @Override
    public boolean hasKey(InventoryEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Default for writing generated keys back in insertInTx; true because id can be set.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
