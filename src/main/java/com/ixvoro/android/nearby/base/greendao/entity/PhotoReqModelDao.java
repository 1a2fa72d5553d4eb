/*
 * Persists PhotoReqModel rows in SQLite through greenDAO's AbstractDao, keyed by a Long id that
 * the database assigns. Properties, createTable, both bindValues variants and readEntity share one
 * column order: ordinal n is cursor column offset + n and bind index n + 1. The upload status and
 * the album flag are NOT NULL columns, with the flag kept as 0 or 1; every text column may be
 * NULL.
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
 * DAO for table "PHOTO_REQ_MODEL".
 * The in-memory bitmap (imageData) is not stored.
 */
public class PhotoReqModelDao extends AbstractDao<PhotoReqModel, Long> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "PHOTO_REQ_MODEL";

    /**
     * Properties of entity PhotoReqModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillCode = new Property(1, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCompanyCode = new Property(2, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property PhotoKey = new Property(3, String.class, "photoKey", false, "PHOTO_KEY");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        /**
         * The status code is stored as the plain int the entity holds; this DAO does no mapping on
         * it.
         */
        public final static Property UploadStatus = new Property(5, int.class, "uploadStatus", false, "UPLOAD_STATUS");
        /**
         * A boolean property over an INTEGER column: bindValues writes 1 or 0, and readEntity
         * treats any nonzero value as true.
         */
        public final static Property IsSelectPhoto = new Property(6, boolean.class, "isSelectPhoto", false, "IS_SELECT_PHOTO");
    }

    public PhotoReqModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes to the base class only; unlike InBoundBillDao, none is handed to the
     * photos.
     */
    public PhotoReqModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPLOAD_STATUS and IS_SELECT_PHOTO are NOT NULL and always bound, so a new photo whose
        // fields were never set gets 0 in both.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_REQ_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILL_CODE\" TEXT," + // 1: billCode
                "\"EXPRESS_COMPANY_CODE\" TEXT," + // 2: expressCompanyCode
                "\"PHOTO_KEY\" TEXT," + // 3: photoKey
                "\"PATH\" TEXT," + // 4: path
                "\"UPLOAD_STATUS\" INTEGER NOT NULL ," + // 5: uploadStatus
                "\"IS_SELECT_PHOTO\" INTEGER NOT NULL);"); // 6: isSelectPhoto
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_REQ_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Indexes are Property ordinals plus one. Null strings are skipped and stay NULL after the
     * clear, and a null id lets the database assign the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoReqModel entity) {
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

        String photoKey = entity.getPhotoKey();
        if (photoKey != null) {
            stmt.bindString(4, photoKey);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getUploadStatus());
        // For example, an album photo binds 1 at index 7, and any other photo binds 0.
        stmt.bindLong(7, entity.getIsSelectPhoto() ? 1L : 0L);
    }

    /**
     * Mirror of the DatabaseStatement variant for the platform statement; keep the two identical
     * when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoReqModel entity) {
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

        String photoKey = entity.getPhotoKey();
        if (photoKey != null) {
            stmt.bindString(4, photoKey);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
        stmt.bindLong(6, entity.getUploadStatus());
        stmt.bindLong(7, entity.getIsSelectPhoto() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PhotoReqModel readEntity(Cursor cursor, int offset) {
        PhotoReqModel entity = new PhotoReqModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads at offset + ordinal; with offset 0, PATH is column 4 and IS_SELECT_PHOTO is column 6.
     * imageData is not touched, so a loaded photo has no bitmap until one is set.
     */
    @Override
    public void readEntity(Cursor cursor, PhotoReqModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpressCompanyCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhotoKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUploadStatus(cursor.getInt(offset + 5));
        // getShort followed by != 0 maps 1 to true and 0 to false; any other nonzero value also
        // reads as true.
        entity.setIsSelectPhoto(cursor.getShort(offset + 6) != 0);
    }

    /**
     * Writes the new row id into the photo so that later status updates address this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhotoReqModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PhotoReqModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null photo, and returns false before the first insert.
     */
    @Override
    public boolean hasKey(PhotoReqModel entity) {
        return entity.getId() != null;
    }

    /**
     * Default for writing generated keys back during insertInTx; true since id is settable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
