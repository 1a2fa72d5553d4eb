/*
 * Maps InBoundOrder objects to rows of the IN_BOUND_ORDER SQLite table for greenDAO's AbstractDao,
 * which calls the hooks here to write and read rows. Properties fixes each field's ordinal and
 * column name, and createTable declares the columns in that same order. bindValues writes field i
 * to statement slot i + 1, and readEntity reads field i from cursor column offset + i, so all four
 * must stay in step when a column is added or moved. After an insert, the generated row id is
 * written back into the entity as its key. A cached query, used through a per-thread copy, lists
 * the orders that share one in-bound bill code.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "IN_BOUND_ORDER".
 */
public class InBoundOrderDao extends AbstractDao<InBoundOrder, Long> {

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "IN_BOUND_ORDER";

    /**
     * Properties of entity InBoundOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal (the field's position in bind and cursor order), the Java
         * type, the field name, whether it is the primary key, and the column name; Id is the only
         * key and maps to SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is a primitive long, and Status below is a primitive int, so these fields can never
         * be null and are bound and read without null checks.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property BillCode = new Property(2, String.class, "billCode", false, "BILL_CODE");
        public final static Property ExpressCompanyCode = new Property(3, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property ExpressCompanyName = new Property(4, String.class, "expressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property ReceiverName = new Property(5, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(6, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        /**
         * Here and on the next line the column name differs from the property name: ShelfNumber is
         * stored in column shelfName and CustomCode in column shelfNum. Raw SQL must use the
         * column names, while QueryBuilder conditions built from these Properties resolve them on
         * their own.
         */
        public final static Property ShelfNumber = new Property(7, String.class, "shelfNumber", false, "shelfName");
        public final static Property CustomCode = new Property(8, String.class, "customCode", false, "shelfNum");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property ErrorCode = new Property(10, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorMsg = new Property(11, String.class, "errorMsg", false, "ERROR_MSG");
        /**
         * InBoundBillCode is NOT NULL in the table and is the column the inBoundBill_Goods query
         * filters on.
         */
        public final static Property InBoundBillCode = new Property(12, String.class, "inBoundBillCode", false, "IN_BOUND_BILL_CODE");
        public final static Property SendWay = new Property(13, String.class, "sendWay", false, "SEND_WAY");
        public final static Property SmsTemplateId = new Property(14, String.class, "smsTemplateId", false, "SMS_TEMPLATE_ID");
        public final static Property Label = new Property(15, String.class, "label", false, "LABEL");
        public final static Property BillTypeCode = new Property(16, String.class, "billTypeCode", false, "BILL_TYPE_CODE");
        public final static Property BillTypeName = new Property(17, String.class, "billTypeName", false, "BILL_TYPE_NAME");
        public final static Property CaiNiaoType = new Property(18, String.class, "caiNiaoType", false, "CAI_NIAO_TYPE");
        public final static Property VirtualNum = new Property(19, String.class, "virtualNum", false, "VIRTUAL_NUM");
        public final static Property CheckReceiverPhone = new Property(20, String.class, "checkReceiverPhone", false, "CHECK_RECEIVER_PHONE");
        public final static Property DeliveryCourierCode = new Property(21, String.class, "deliveryCourierCode", false, "DELIVERY_COURIER_CODE");
        public final static Property DelayTimeSendMsg = new Property(22, String.class, "delayTimeSendMsg", false, "DELAY_TIME_SEND_MSG");
        public final static Property ScanTime = new Property(23, String.class, "scanTime", false, "SCAN_TIME");
        public final static Property AppTabType = new Property(24, String.class, "appTabType", false, "APP_TAB_TYPE");
        public final static Property ReceiverType = new Property(25, String.class, "receiverType", false, "RECEIVER_TYPE");
        public final static Property ProblemReason = new Property(26, String.class, "problemReason", false, "PROBLEM_REASON");
        public final static Property ProblemType = new Property(27, String.class, "problemType", false, "PROBLEM_TYPE");
        public final static Property ShouldCallVoice = new Property(28, String.class, "shouldCallVoice", false, "SHOULD_CALL_VOICE");
        public final static Property LocalScanTime = new Property(29, String.class, "localScanTime", false, "LOCAL_SCAN_TIME");
        public final static Property AddressId = new Property(30, String.class, "addressId", false, "ADDRESS_ID");
        public final static Property BillSource = new Property(31, String.class, "billSource", false, "BILL_SOURCE");
        public final static Property Remark = new Property(32, String.class, "remark", false, "REMARK");
        public final static Property AgainInStorage = new Property(33, String.class, "againInStorage", false, "AGAIN_IN_STORAGE");
    }

    /**
     * Built lazily on the first relation lookup and then shared by all threads; each call works on
     * a per-thread copy from forCurrentThread rather than on this instance directly.
     */
    private Query<InBoundOrder> inBoundBill_GoodsQuery;

    /**
     * Both constructors only forward to AbstractDao; the second also hands over the DaoSession the
     * DAO belongs to.
     */
    public InBoundOrderDao(DaoConfig config) {
        super(config);
    }
    
    public InBoundOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals, because bindValues and readEntity
        // address columns by position. AUTOINCREMENT on _id keeps SQLite from reusing the ids of
        // deleted rows, and the NOT NULL columns are exactly the ones bindValues binds without a
        // null check.
        db.execSQL("CREATE TABLE " + constraint + "\"IN_BOUND_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"BILL_CODE\" TEXT NOT NULL ," + // 2: billCode
                "\"EXPRESS_COMPANY_CODE\" TEXT NOT NULL ," + // 3: expressCompanyCode
                "\"EXPRESS_COMPANY_NAME\" TEXT NOT NULL ," + // 4: expressCompanyName
                "\"RECEIVER_NAME\" TEXT," + // 5: receiverName
                "\"RECEIVER_PHONE\" TEXT NOT NULL ," + // 6: receiverPhone
                "\"shelfName\" TEXT," + // 7: shelfNumber
                "\"shelfNum\" TEXT," + // 8: customCode
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"ERROR_CODE\" TEXT," + // 10: errorCode
                "\"ERROR_MSG\" TEXT," + // 11: errorMsg
                "\"IN_BOUND_BILL_CODE\" TEXT NOT NULL ," + // 12: inBoundBillCode
                "\"SEND_WAY\" TEXT," + // 13: sendWay
                "\"SMS_TEMPLATE_ID\" TEXT," + // 14: smsTemplateId
                "\"LABEL\" TEXT," + // 15: label
                "\"BILL_TYPE_CODE\" TEXT," + // 16: billTypeCode
                "\"BILL_TYPE_NAME\" TEXT," + // 17: billTypeName
                "\"CAI_NIAO_TYPE\" TEXT," + // 18: caiNiaoType
                "\"VIRTUAL_NUM\" TEXT," + // 19: virtualNum
                "\"CHECK_RECEIVER_PHONE\" TEXT," + // 20: checkReceiverPhone
                "\"DELIVERY_COURIER_CODE\" TEXT," + // 21: deliveryCourierCode
                "\"DELAY_TIME_SEND_MSG\" TEXT," + // 22: delayTimeSendMsg
                "\"SCAN_TIME\" TEXT," + // 23: scanTime
                "\"APP_TAB_TYPE\" TEXT," + // 24: appTabType
                "\"RECEIVER_TYPE\" TEXT," + // 25: receiverType
                "\"PROBLEM_REASON\" TEXT," + // 26: problemReason
                "\"PROBLEM_TYPE\" TEXT," + // 27: problemType
                "\"SHOULD_CALL_VOICE\" TEXT," + // 28: shouldCallVoice
                "\"LOCAL_SCAN_TIME\" TEXT," + // 29: localScanTime
                "\"ADDRESS_ID\" TEXT," + // 30: addressId
                "\"BILL_SOURCE\" TEXT," + // 31: billSource
                "\"REMARK\" TEXT," + // 32: remark
                "\"AGAIN_IN_STORAGE\" TEXT);"); // 33: againInStorage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true it is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IN_BOUND_ORDER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, where slot n holds the Property with
     * ordinal n - 1; for example, againInStorage (ordinal 33) goes to slot 34. It must bind the
     * same slots in the same order as the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InBoundOrder entity) {
        // Clearing first means any slot skipped below for a null field goes in as NULL, instead of
        // keeping a value left over from an earlier binding of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId is a primitive and cannot be null. The three strings after it back NOT NULL
        // columns and are bound unchecked, so the entity must have them set before saving.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindString(3, entity.getBillCode());
        stmt.bindString(4, entity.getExpressCompanyCode());
        stmt.bindString(5, entity.getExpressCompanyName());
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(6, receiverName);
        }
        // receiverPhone is also NOT NULL and bound without a check, unlike the optional
        // receiverName just above.
        stmt.bindString(7, entity.getReceiverPhone());
 
        // shelfNumber lands in slot 8, which is column shelfName, not a column named after the
        // property.
        String shelfNumber = entity.getShelfNumber();
        if (shelfNumber != null) {
            stmt.bindString(8, shelfNumber);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(9, customCode);
        }
        // status is an int widened to long for binding and stored in the INTEGER column.
        stmt.bindLong(10, entity.getStatus());
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(11, errorCode);
        }
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(12, errorMsg);
        }
        // inBoundBillCode is the last unchecked string; every later field is optional and left
        // NULL when unset.
        stmt.bindString(13, entity.getInBoundBillCode());
 
        String sendWay = entity.getSendWay();
        if (sendWay != null) {
            stmt.bindString(14, sendWay);
        }
 
        String smsTemplateId = entity.getSmsTemplateId();
        if (smsTemplateId != null) {
            stmt.bindString(15, smsTemplateId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(16, label);
        }
 
        String billTypeCode = entity.getBillTypeCode();
        if (billTypeCode != null) {
            stmt.bindString(17, billTypeCode);
        }
 
        String billTypeName = entity.getBillTypeName();
        if (billTypeName != null) {
            stmt.bindString(18, billTypeName);
        }
 
        String caiNiaoType = entity.getCaiNiaoType();
        if (caiNiaoType != null) {
            stmt.bindString(19, caiNiaoType);
        }
 
        String virtualNum = entity.getVirtualNum();
        if (virtualNum != null) {
            stmt.bindString(20, virtualNum);
        }
 
        String checkReceiverPhone = entity.getCheckReceiverPhone();
        if (checkReceiverPhone != null) {
            stmt.bindString(21, checkReceiverPhone);
        }
 
        String deliveryCourierCode = entity.getDeliveryCourierCode();
        if (deliveryCourierCode != null) {
            stmt.bindString(22, deliveryCourierCode);
        }
 
        String delayTimeSendMsg = entity.getDelayTimeSendMsg();
        if (delayTimeSendMsg != null) {
            stmt.bindString(23, delayTimeSendMsg);
        }
 
        String scanTime = entity.getScanTime();
        if (scanTime != null) {
            stmt.bindString(24, scanTime);
        }
 
        String appTabType = entity.getAppTabType();
        if (appTabType != null) {
            stmt.bindString(25, appTabType);
        }
 
        String receiverType = entity.getReceiverType();
        if (receiverType != null) {
            stmt.bindString(26, receiverType);
        }
 
        String problemReason = entity.getProblemReason();
        if (problemReason != null) {
            stmt.bindString(27, problemReason);
        }
 
        String problemType = entity.getProblemType();
        if (problemType != null) {
            stmt.bindString(28, problemType);
        }
 
        String shouldCallVoice = entity.getShouldCallVoice();
        if (shouldCallVoice != null) {
            stmt.bindString(29, shouldCallVoice);
        }
 
        String localScanTime = entity.getLocalScanTime();
        if (localScanTime != null) {
            stmt.bindString(30, localScanTime);
        }
 
        String addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindString(31, addressId);
        }
 
        String billSource = entity.getBillSource();
        if (billSource != null) {
            stmt.bindString(32, billSource);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(33, remark);
        }
 
        // Slot 34 is the last of the 34 columns declared in createTable.
        String againInStorage = entity.getAgainInStorage();
        if (againInStorage != null) {
            stmt.bindString(34, againInStorage);
        }
    }

    /**
     * Same binding as the overload above, but for Android's SQLiteStatement instead of greenDAO's
     * DatabaseStatement; any change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InBoundOrder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        // On SQLiteStatement, bindString throws IllegalArgumentException for a null value, so a
        // missing billCode, company code or company name fails the save at this point.
        stmt.bindString(3, entity.getBillCode());
        stmt.bindString(4, entity.getExpressCompanyCode());
        stmt.bindString(5, entity.getExpressCompanyName());
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(6, receiverName);
        }
        stmt.bindString(7, entity.getReceiverPhone());
 
        String shelfNumber = entity.getShelfNumber();
        if (shelfNumber != null) {
            stmt.bindString(8, shelfNumber);
        }
 
        String customCode = entity.getCustomCode();
        if (customCode != null) {
            stmt.bindString(9, customCode);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(11, errorCode);
        }
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(12, errorMsg);
        }
        stmt.bindString(13, entity.getInBoundBillCode());
 
        String sendWay = entity.getSendWay();
        if (sendWay != null) {
            stmt.bindString(14, sendWay);
        }
 
        String smsTemplateId = entity.getSmsTemplateId();
        if (smsTemplateId != null) {
            stmt.bindString(15, smsTemplateId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(16, label);
        }
 
        String billTypeCode = entity.getBillTypeCode();
        if (billTypeCode != null) {
            stmt.bindString(17, billTypeCode);
        }
 
        String billTypeName = entity.getBillTypeName();
        if (billTypeName != null) {
            stmt.bindString(18, billTypeName);
        }
 
        String caiNiaoType = entity.getCaiNiaoType();
        if (caiNiaoType != null) {
            stmt.bindString(19, caiNiaoType);
        }
 
        String virtualNum = entity.getVirtualNum();
        if (virtualNum != null) {
            stmt.bindString(20, virtualNum);
        }
 
        String checkReceiverPhone = entity.getCheckReceiverPhone();
        if (checkReceiverPhone != null) {
            stmt.bindString(21, checkReceiverPhone);
        }
 
        String deliveryCourierCode = entity.getDeliveryCourierCode();
        if (deliveryCourierCode != null) {
            stmt.bindString(22, deliveryCourierCode);
        }
 
        String delayTimeSendMsg = entity.getDelayTimeSendMsg();
        if (delayTimeSendMsg != null) {
            stmt.bindString(23, delayTimeSendMsg);
        }
 
        String scanTime = entity.getScanTime();
        if (scanTime != null) {
            stmt.bindString(24, scanTime);
        }
 
        String appTabType = entity.getAppTabType();
        if (appTabType != null) {
            stmt.bindString(25, appTabType);
        }
 
        String receiverType = entity.getReceiverType();
        if (receiverType != null) {
            stmt.bindString(26, receiverType);
        }
 
        String problemReason = entity.getProblemReason();
        if (problemReason != null) {
            stmt.bindString(27, problemReason);
        }
 
        String problemType = entity.getProblemType();
        if (problemType != null) {
            stmt.bindString(28, problemType);
        }
 
        String shouldCallVoice = entity.getShouldCallVoice();
        if (shouldCallVoice != null) {
            stmt.bindString(29, shouldCallVoice);
        }
 
        String localScanTime = entity.getLocalScanTime();
        if (localScanTime != null) {
            stmt.bindString(30, localScanTime);
        }
 
        String addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindString(31, addressId);
        }
 
        String billSource = entity.getBillSource();
        if (billSource != null) {
            stmt.bindString(32, billSource);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(33, remark);
        }
 
        String againInStorage = entity.getAgainInStorage();
        if (againInStorage != null) {
            stmt.bindString(34, againInStorage);
        }
    }

    /**
     * The entity is mutable: updateKeyAfterInsert and the in-place readEntity overload write into
     * existing instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id yields null rather than 0, so callers
        // can tell an absent key from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InBoundOrder readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the in-place overload, so the column
        // mapping lives in one place.
        InBoundOrder entity = new InBoundOrder();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InBoundOrder entity, int offset) {
        // offset is the cursor index of this entity's first column, so field k is read at offset +
        // k; with offset 5, status (ordinal 9) comes from column 14.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check, while nullable ones turn NULL into
        // null rather than a default value.
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setBillCode(cursor.getString(offset + 2));
        entity.setExpressCompanyCode(cursor.getString(offset + 3));
        entity.setExpressCompanyName(cursor.getString(offset + 4));
        entity.setReceiverName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverPhone(cursor.getString(offset + 6));
        entity.setShelfNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustomCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setErrorCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setErrorMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInBoundBillCode(cursor.getString(offset + 12));
        entity.setSendWay(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSmsTemplateId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLabel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBillTypeCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBillTypeName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCaiNiaoType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVirtualNum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCheckReceiverPhone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDeliveryCourierCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDelayTimeSendMsg(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setScanTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAppTabType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReceiverType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProblemReason(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setProblemType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setShouldCallVoice(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLocalScanTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAddressId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setBillSource(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRemark(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAgainInStorage(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InBoundOrder entity, long rowId) {
        // rowId is the value returned by the insert; because _id is INTEGER PRIMARY KEY, it equals
        // the row's _id, so the entity's key now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InBoundOrder entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InBoundOrder entity) {
        // Unlike getKey, this dereferences entity directly, so it expects a non-null entity; a
        // null id means the entity carries no key yet, for example before its first insert.
        return entity.getId() != null;
    }

    /** Internal query for the "inBoundBill_Goods" relation: orders with the given in-bound bill code, newest first. */
    public List<InBoundOrder> _queryInBoundBill_Goods(String inBoundBillCode) {
        // The lock makes the lazy build happen once, even when several threads make the first call
        // together; later calls find the field already set and skip the build.
        synchronized (this) {
            if (inBoundBill_GoodsQuery == null) {
                QueryBuilder<InBoundOrder> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the built query; the real bill code
                // is set on each call below.
                queryBuilder.where(Properties.InBoundBillCode.eq(null));
                // T is the alias QueryBuilder gives the table, so rows come back in descending _id
                // order; for example, ids 3, 7 and 5 are returned as 7, 5, 3.
                queryBuilder.orderRaw("T.'_id' DESC");
                inBoundBill_GoodsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting the parameter
        // here cannot change the query another thread is running.
        Query<InBoundOrder> query = inBoundBill_GoodsQuery.forCurrentThread();
        // Slot 0 is the only parameter, and list() runs the query against the database on every
        // call.
        query.setParameter(0, inBoundBillCode);
        return query.list();
    }

}
