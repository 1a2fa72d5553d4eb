/*
 * Maps TallyGoodsEntity objects to and from rows of the SQLite table TALLY_SCAN_ENTITY for
 * greenDAO's AbstractDao, keyed by a Long id. Properties gives each of the 36 columns an ordinal,
 * and createTable lays the columns out in that same order. bindValues writes an entity's fields
 * into a statement at ordinal plus one, and readEntity reads them back from a cursor at offset
 * plus ordinal. These orderings form one shared contract, so adding, removing or reordering a
 * column means changing all of them together. When the entity has no id, the primary key _id is
 * left NULL on insert, SQLite assigns it, and updateKeyAfterInsert copies it back onto the entity.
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
 * DAO for table "TALLY_SCAN_ENTITY".
*/
public class TallyGoodsEntityDao extends AbstractDao<TallyGoodsEntity, Long> {

    /**
     * Name of the SQLite table this DAO reads and writes; createTable and dropTable spell the same
     * name inline, so a rename has to change all three places.
     */
    public static final String TABLENAME = "TALLY_SCAN_ENTITY";

    /**
     * Properties of entity TallyGoodsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true argument) and maps to the column _id. Its boxed
         * Long type lets an entity exist without an id until an insert assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, so the value can never be null on the Java side; this matches the NOT
         * NULL column, which readEntity reads without an isNull check.
         */
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        /**
         * BILL_CODE is NOT NULL and bindValues binds it without a null check, so billCode must be
         * non-null before the entity is written; Android's bindString throws
         * IllegalArgumentException for a null value.
         */
        public final static Property BillCode = new Property(2, String.class, "billCode", false, "BILL_CODE");
        /**
         * Same rule as BILL_CODE: NOT NULL in the table and bound unconditionally, so
         * expressCompanyCode must be set before writing.
         */
        public final static Property ExpressCompanyCode = new Property(3, String.class, "expressCompanyCode", false, "EXPRESS_COMPANY_CODE");
        public final static Property ExpressCompanyName = new Property(4, String.class, "expressCompanyName", false, "EXPRESS_COMPANY_NAME");
        public final static Property InBoundBillCode = new Property(5, String.class, "inBoundBillCode", false, "IN_BOUND_BILL_CODE");
        public final static Property ReceiverName = new Property(6, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(7, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        public final static Property ShelfName = new Property(8, String.class, "shelfName", false, "SHELF_NAME");
        public final static Property ShelfNum = new Property(9, String.class, "shelfNum", false, "SHELF_NUM");
        /**
         * Primitive int kept in an INTEGER NOT NULL column; it is widened to long for bindLong and
         * read back with getInt.
         */
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property ErrorCode = new Property(11, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorMsg = new Property(12, String.class, "errorMsg", false, "ERROR_MSG");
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
        /**
         * Stored in an INTEGER NOT NULL column as 1 for true and 0 for false, since SQLite has no
         * boolean type.
         */
        public final static Property ModifySendWay = new Property(32, boolean.class, "modifySendWay", false, "MODIFY_SEND_WAY");
        public final static Property StatusName = new Property(33, String.class, "statusName", false, "STATUS_NAME");
        public final static Property StatusCode = new Property(34, String.class, "statusCode", false, "STATUS_CODE");
        /**
         * Last ordinal, 35. A new property would take ordinal 36, bind index 37 and cursor column
         * offset + 36.
         */
        public final static Property InstorageTime = new Property(35, String.class, "instorageTime", false, "INSTORAGE_TIME");
    }


    /**
     * Config-only form: the base class receives the table metadata but no DaoSession.
     */
    public TallyGoodsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session form: passes the owning DaoSession to the base class along with the table metadata.
     */
    public TallyGoodsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals, because bindValues and readEntity
        // address columns by position; for example ordinal 10, STATUS, is the eleventh column.
        // Only USER_ID, BILL_CODE, EXPRESS_COMPANY_CODE, STATUS and MODIFY_SEND_WAY are NOT NULL,
        // and every other TEXT column accepts NULL. AUTOINCREMENT on _id stops SQLite from reusing
        // the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TALLY_SCAN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"BILL_CODE\" TEXT NOT NULL ," + // 2: billCode
                "\"EXPRESS_COMPANY_CODE\" TEXT NOT NULL ," + // 3: expressCompanyCode
                "\"EXPRESS_COMPANY_NAME\" TEXT," + // 4: expressCompanyName
                "\"IN_BOUND_BILL_CODE\" TEXT," + // 5: inBoundBillCode
                "\"RECEIVER_NAME\" TEXT," + // 6: receiverName
                "\"RECEIVER_PHONE\" TEXT," + // 7: receiverPhone
                "\"SHELF_NAME\" TEXT," + // 8: shelfName
                "\"SHELF_NUM\" TEXT," + // 9: shelfNum
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"ERROR_CODE\" TEXT," + // 11: errorCode
                "\"ERROR_MSG\" TEXT," + // 12: errorMsg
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
                "\"MODIFY_SEND_WAY\" INTEGER NOT NULL ," + // 32: modifySendWay
                "\"STATUS_NAME\" TEXT," + // 33: statusName
                "\"STATUS_CODE\" TEXT," + // 34: statusCode
                "\"INSTORAGE_TIME\" TEXT);"); // 35: instorageTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is a no-op rather than an
        // SQL error. Either way, every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TALLY_SCAN_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared statement by position. Each bind index is the property
     * ordinal plus one because SQLite parameters are 1-based; for example billCode, ordinal 2,
     * goes to index 3. Nullable fields are bound only when non-null, which leaves their parameter
     * NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TallyGoodsEntity entity) {
        // Clearing first resets every parameter to NULL, so a field that is null now cannot keep a
        // value bound earlier for another entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which makes the INTEGER PRIMARY KEY column take a new
        // id from SQLite on insert; updateKeyAfterInsert then stores that id on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId, status and modifySendWay are primitives and are always bound, which satisfies
        // their NOT NULL columns.
        stmt.bindLong(2, entity.getUserId());
        // billCode and expressCompanyCode are bound unconditionally, so both must be non-null at
        // this point.
        stmt.bindString(3, entity.getBillCode());
        stmt.bindString(4, entity.getExpressCompanyCode());
 
        String expressCompanyName = entity.getExpressCompanyName();
        if (expressCompanyName != null) {
            stmt.bindString(5, expressCompanyName);
        }
 
        String inBoundBillCode = entity.getInBoundBillCode();
        if (inBoundBillCode != null) {
            stmt.bindString(6, inBoundBillCode);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(7, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(8, receiverPhone);
        }
 
        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(9, shelfName);
        }
 
        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }
        // status goes to index 11 (ordinal 10); the int widens to long for bindLong.
        stmt.bindLong(11, entity.getStatus());
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(12, errorCode);
        }
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(13, errorMsg);
        }
 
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
        // true becomes 1 and false becomes 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(33, entity.getModifySendWay() ? 1L: 0L);
 
        String statusName = entity.getStatusName();
        if (statusName != null) {
            stmt.bindString(34, statusName);
        }
 
        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(35, statusCode);
        }
 
        String instorageTime = entity.getInstorageTime();
        if (instorageTime != null) {
            // Index 36 is the last parameter and matches the thirty-sixth column, INSTORAGE_TIME.
            stmt.bindString(36, instorageTime);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload but works on Android's
     * SQLiteStatement directly. The two methods must keep identical indices and null handling, or
     * a row written through one would not match what the other writes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TallyGoodsEntity entity) {
        // Resets all 36 parameters to NULL, for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        // The unconditional binds here carry the same non-null requirement for billCode and
        // expressCompanyCode.
        stmt.bindString(3, entity.getBillCode());
        stmt.bindString(4, entity.getExpressCompanyCode());
 
        String expressCompanyName = entity.getExpressCompanyName();
        if (expressCompanyName != null) {
            stmt.bindString(5, expressCompanyName);
        }
 
        String inBoundBillCode = entity.getInBoundBillCode();
        if (inBoundBillCode != null) {
            stmt.bindString(6, inBoundBillCode);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(7, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(8, receiverPhone);
        }
 
        String shelfName = entity.getShelfName();
        if (shelfName != null) {
            stmt.bindString(9, shelfName);
        }
 
        String shelfNum = entity.getShelfNum();
        if (shelfNum != null) {
            stmt.bindString(10, shelfNum);
        }
        stmt.bindLong(11, entity.getStatus());
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(12, errorCode);
        }
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(13, errorMsg);
        }
 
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
        // Encodes the boolean as 1 or 0, exactly as the other overload does.
        stmt.bindLong(33, entity.getModifySendWay() ? 1L: 0L);
 
        String statusName = entity.getStatusName();
        if (statusName != null) {
            stmt.bindString(34, statusName);
        }
 
        String statusCode = entity.getStatusCode();
        if (statusCode != null) {
            stmt.bindString(35, statusCode);
        }
 
        String instorageTime = entity.getInstorageTime();
        if (instorageTime != null) {
            // Last bind, index 36, matching the thirty-sixth column as in the other overload.
            stmt.bindString(36, instorageTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0 and returns null for a NULL value, without
        // building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TallyGoodsEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, so all
        // column mapping stays in one method.
        TallyGoodsEntity entity = new TallyGoodsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TallyGoodsEntity entity, int offset) {
        // offset is the cursor column that holds this entity's _id, and each property is read at
        // offset plus its ordinal. With offset 0, billCode is column 2; if five other columns come
        // first in the row, offset is 5 and billCode is column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The NOT NULL columns (userId here, then billCode and expressCompanyCode) are read
        // without isNull checks. Each nullable TEXT column is checked with isNull so that SQL NULL
        // becomes Java null.
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setBillCode(cursor.getString(offset + 2));
        entity.setExpressCompanyCode(cursor.getString(offset + 3));
        entity.setExpressCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInBoundBillCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiverName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiverPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShelfName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShelfNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getInt matches the int status property; the column is NOT NULL, so there is no isNull
        // check.
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setErrorCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setErrorMsg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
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
        // Reads the 0 or 1 written by bindValues; any non-zero value becomes true.
        entity.setModifySendWay(cursor.getShort(offset + 32) != 0);
        entity.setStatusName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setStatusCode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Last column, offset + 35, matching ordinal 35 and bind index 36.
        entity.setInstorageTime(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TallyGoodsEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row. Writing it onto the entity means a later update
        // or delete of the same object targets that row, and the same value is returned as the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TallyGoodsEntity entity) {
        // Null-tolerant: a null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TallyGoodsEntity entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null. An
        // entity built without an id reports false until an insert assigns one through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Always returns true, which reports to the base DAO that entities of this type may be
        // written back after they are loaded.
        return true;
    }
    
}
