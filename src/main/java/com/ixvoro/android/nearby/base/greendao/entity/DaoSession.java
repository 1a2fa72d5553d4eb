/*
 * Builds one DAO for each of the ten entities on a single database and ties them to this session.
 * Each DAO gets its own clone of the DaoConfig that DaoMaster registered, with an identity scope
 * of the requested type, so cached objects are kept per session rather than in the configs the
 * master holds. The DAOs are then registered under their entity classes, which lets the session's
 * generic operations pick a DAO from an object's class. clear empties every scope at once.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO per entity over one database, sharing an identity scope: within a session, a row read
 * twice gives the same object until {@link #clear()}.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept so that clear can reach each DAO's identity scope; each is a clone private to this
     * session.
     */
    private final DaoConfig inBoundOrderDaoConfig;
    private final DaoConfig inBoundBillDaoConfig;
    private final DaoConfig courierDaoConfig;
    private final DaoConfig expressCompanyEntityDaoConfig;
    private final DaoConfig codeTypeEntityDaoConfig;
    private final DaoConfig rejectReasonEntityDaoConfig;
    private final DaoConfig shiftBillCodeEntityDaoConfig;
    private final DaoConfig photoReqModelDaoConfig;
    private final DaoConfig inventoryEntityDaoConfig;
    private final DaoConfig tallyGoodsEntityDaoConfig;

    /**
     * Created once in the constructor and returned by the getters, so all callers of one session
     * share the same DAO objects and caches.
     */
    private final InBoundOrderDao inBoundOrderDao;
    private final InBoundBillDao inBoundBillDao;
    private final CourierDao courierDao;
    private final ExpressCompanyEntityDao expressCompanyEntityDao;
    private final CodeTypeEntityDao codeTypeEntityDao;
    private final RejectReasonEntityDao rejectReasonEntityDao;
    private final ShiftBillCodeEntityDao shiftBillCodeEntityDao;
    private final PhotoReqModelDao photoReqModelDao;
    private final InventoryEntityDao inventoryEntityDao;
    private final TallyGoodsEntityDao tallyGoodsEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database that every DAO below works on.
        super(db);

        // daoConfigMap must hold an entry for each of the ten DAO classes, as DaoMaster's
        // constructor registers them; a missing one gives null, and the clone call then throws
        // NullPointerException. Cloning before initIdentityScope gives this session its own scope,
        // so two sessions from one master do not hand out each other's cached objects.
        inBoundOrderDaoConfig = daoConfigMap.get(InBoundOrderDao.class).clone();
        inBoundOrderDaoConfig.initIdentityScope(type);

        inBoundBillDaoConfig = daoConfigMap.get(InBoundBillDao.class).clone();
        inBoundBillDaoConfig.initIdentityScope(type);

        courierDaoConfig = daoConfigMap.get(CourierDao.class).clone();
        courierDaoConfig.initIdentityScope(type);

        expressCompanyEntityDaoConfig = daoConfigMap.get(ExpressCompanyEntityDao.class).clone();
        expressCompanyEntityDaoConfig.initIdentityScope(type);

        codeTypeEntityDaoConfig = daoConfigMap.get(CodeTypeEntityDao.class).clone();
        codeTypeEntityDaoConfig.initIdentityScope(type);

        rejectReasonEntityDaoConfig = daoConfigMap.get(RejectReasonEntityDao.class).clone();
        rejectReasonEntityDaoConfig.initIdentityScope(type);

        shiftBillCodeEntityDaoConfig = daoConfigMap.get(ShiftBillCodeEntityDao.class).clone();
        shiftBillCodeEntityDaoConfig.initIdentityScope(type);

        photoReqModelDaoConfig = daoConfigMap.get(PhotoReqModelDao.class).clone();
        photoReqModelDaoConfig.initIdentityScope(type);

        inventoryEntityDaoConfig = daoConfigMap.get(InventoryEntityDao.class).clone();
        inventoryEntityDaoConfig.initIdentityScope(type);

        tallyGoodsEntityDaoConfig = daoConfigMap.get(TallyGoodsEntityDao.class).clone();
        tallyGoodsEntityDaoConfig.initIdentityScope(type);

        // The configs must be ready before the DAOs are built, since each DAO takes its config.
        // Passing this gives entities such as InBoundBill, once attached, the session they need to
        // load their relations.
        inBoundOrderDao = new InBoundOrderDao(inBoundOrderDaoConfig, this);
        inBoundBillDao = new InBoundBillDao(inBoundBillDaoConfig, this);
        courierDao = new CourierDao(courierDaoConfig, this);
        expressCompanyEntityDao = new ExpressCompanyEntityDao(expressCompanyEntityDaoConfig, this);
        codeTypeEntityDao = new CodeTypeEntityDao(codeTypeEntityDaoConfig, this);
        rejectReasonEntityDao = new RejectReasonEntityDao(rejectReasonEntityDaoConfig, this);
        shiftBillCodeEntityDao = new ShiftBillCodeEntityDao(shiftBillCodeEntityDaoConfig, this);
        photoReqModelDao = new PhotoReqModelDao(photoReqModelDaoConfig, this);
        inventoryEntityDao = new InventoryEntityDao(inventoryEntityDaoConfig, this);
        tallyGoodsEntityDao = new TallyGoodsEntityDao(tallyGoodsEntityDaoConfig, this);

        // Registration comes last, after every DAO exists. It maps each entity class to its DAO
        // for the session's class-based calls, such as load or insert of a plain entity.
        registerDao(InBoundOrder.class, inBoundOrderDao);
        registerDao(InBoundBill.class, inBoundBillDao);
        registerDao(Courier.class, courierDao);
        registerDao(ExpressCompanyEntity.class, expressCompanyEntityDao);
        registerDao(CodeTypeEntity.class, codeTypeEntityDao);
        registerDao(RejectReasonEntity.class, rejectReasonEntityDao);
        registerDao(ShiftBillCodeEntity.class, shiftBillCodeEntityDao);
        registerDao(PhotoReqModel.class, photoReqModelDao);
        registerDao(InventoryEntity.class, inventoryEntityDao);
        registerDao(TallyGoodsEntity.class, tallyGoodsEntityDao);
    }

    /**
     * Forgets the rows cached by every DAO, so that the next queries read the database again.
     */
    public void clear() {
        // Only the cache is cleared: objects that callers already hold keep their values, and a
        // later read of the same row builds a new object.
        inBoundOrderDaoConfig.clearIdentityScope();
        inBoundBillDaoConfig.clearIdentityScope();
        courierDaoConfig.clearIdentityScope();
        expressCompanyEntityDaoConfig.clearIdentityScope();
        codeTypeEntityDaoConfig.clearIdentityScope();
        rejectReasonEntityDaoConfig.clearIdentityScope();
        shiftBillCodeEntityDaoConfig.clearIdentityScope();
        photoReqModelDaoConfig.clearIdentityScope();
        inventoryEntityDaoConfig.clearIdentityScope();
        tallyGoodsEntityDaoConfig.clearIdentityScope();
    }

    public InBoundOrderDao getInBoundOrderDao() {
        return inBoundOrderDao;
    }

    public InBoundBillDao getInBoundBillDao() {
        return inBoundBillDao;
    }

    /**
     * Returns the same instance on every call, bound to this session's Courier scope.
     */
    public CourierDao getCourierDao() {
        return courierDao;
    }

    public ExpressCompanyEntityDao getExpressCompanyEntityDao() {
        return expressCompanyEntityDao;
    }

    public CodeTypeEntityDao getCodeTypeEntityDao() {
        return codeTypeEntityDao;
    }

    public RejectReasonEntityDao getRejectReasonEntityDao() {
        return rejectReasonEntityDao;
    }

    public ShiftBillCodeEntityDao getShiftBillCodeEntityDao() {
        return shiftBillCodeEntityDao;
    }

    public PhotoReqModelDao getPhotoReqModelDao() {
        return photoReqModelDao;
    }

    public InventoryEntityDao getInventoryEntityDao() {
        return inventoryEntityDao;
    }

    public TallyGoodsEntityDao getTallyGoodsEntityDao() {
        return tallyGoodsEntityDao;
    }
}
