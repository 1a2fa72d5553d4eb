/*
 * Maps CodeTypeEntity objects to the CODE_TYPE_ENTITY table for greenDAO: createTable and
 * dropTable manage the table, the bindValues pair writes an entity's fields into statements by
 * column position, and the readEntity methods fill an entity from a cursor row starting at a given
 * column offset. The id is the key; updateKeyAfterInsert stores the new row id back into the
 * entity. MigrationHelper calls dropTable and createTable by reflection to rebuild the table
 * empty.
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
 * DAO for table "CODE_TYPE_ENTITY".
 */
public class CodeTypeEntityDao extends AbstractDao<CodeTypeEntity, Long> {

    public static final String TABLENAME = "CODE_TYPE_ENTITY";

    /**
     * Properties of entity CodeTypeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the bind positions minus one and the column offsets used in
         * readEntity; the id property maps to the _id primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public CodeTypeEntityDao(DaoConfig config) {
        super(config);
    }

    public CodeTypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of failing;
        // MigrationHelper passes false right after dropping the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CODE_TYPE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CODE_TYPE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CodeTypeEntity entity) {
        // The statement is reused: clearing it leaves NULL where a field below is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, so the id takes position 1; a null id stays NULL, and
            // SQLite then assigns the next AUTOINCREMENT value.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CodeTypeEntity entity) {
        // Binds the same three positions as the DatabaseStatement variant, for plain Android
        // statements.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CodeTypeEntity readEntity(Cursor cursor, int offset) {
        CodeTypeEntity entity = new CodeTypeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CodeTypeEntity entity, int offset) {
        // Columns are read relative to offset, and a NULL column gives null rather than 0 or an
        // empty string; for example, with offset 3, the id comes from column 3, the code from 4
        // and the name from 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CodeTypeEntity entity, long rowId) {
        // Writes the generated row id into the entity so that a later update or delete finds the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CodeTypeEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CodeTypeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
