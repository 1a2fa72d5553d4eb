/*
 * Maps RejectReasonEntity objects to rows of the REJECT_REASON_ENTITY SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema.
 * bindValues writes an entity's fields into an insert or update statement, and readKey and
 * readEntity rebuild objects from a cursor row. Each column sits at the same position in the
 * Properties ordinals, the CREATE TABLE text, the bind indices and the cursor offsets, so adding
 * or moving a column means changing all four together.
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
 * DAO for table "REJECT_REASON_ENTITY".
 */
public class RejectReasonEntityDao extends AbstractDao<RejectReasonEntity, Long> {

    public static final String TABLENAME = "REJECT_REASON_ENTITY";

    /**
     * Properties of entity RejectReasonEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" column, and its true flag marks it as the primary key that
         * readKey and getKey deal with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Example = new Property(3, String.class, "example", false, "EXAMPLE");
    }


    public RejectReasonEntityDao(DaoConfig config) {
        super(config);
    }

    public RejectReasonEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REJECT_REASON_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"EXAMPLE\" TEXT);"); // 3: example
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REJECT_REASON_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RejectReasonEntity entity) {
        // Clearing first matters because a statement can be reused: a field left null below is
        // then bound as SQL NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets a fresh
        // row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            // SQLite parameters are 1-based while property ordinals are 0-based, so ordinal n
            // binds at n + 1; code, ordinal 1, goes to parameter 2.
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String example = entity.getExample();
        if (example != null) {
            stmt.bindString(4, example);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RejectReasonEntity entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must be kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String example = entity.getExample();
        if (example != null) {
            stmt.bindString(4, example);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this row's columns start part way through the cursor; with offset 0 the
        // key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public RejectReasonEntity readEntity(Cursor cursor, int offset) {
        RejectReasonEntity entity = new RejectReasonEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RejectReasonEntity entity, int offset) {
        // Every column of this table is nullable, so each read checks isNull first; with offset 5,
        // example is read from column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExample(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RejectReasonEntity entity, long rowId) {
        // Stores the row id SQLite assigned back into the entity, so a later update or delete of
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RejectReasonEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RejectReasonEntity entity) {
        // Expects a non-null entity; it is true once an id was set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update methods accept this entity.
        return true;
    }
    
}
