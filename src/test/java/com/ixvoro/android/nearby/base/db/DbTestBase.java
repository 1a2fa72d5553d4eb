package com.ixvoro.android.nearby.base.db;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.greendao.entity.DaoMaster;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's database as DaoSessionProvider opens it, emptied before each test, with user 7 logged
 * in. The session outlives a test (it is static), so the tables are wiped rather than the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public abstract class DbTestBase {

    public static final long USER = 7;

    @Before
    public void openEmptyDatabase() {
        AppContext.init(RuntimeEnvironment.getApplication());
        logIn(USER);
        DaoSession session = DaoSessionProvider.getDaoSession();
        Database db = session.getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        session.clear();
    }

    public static void logIn(long userId) {
        SiteInfo site = new SiteInfo();
        site.userId = userId;
        SiteManager.getInstance().setSiteInfo(site);
    }

    /** An order of the logged-in user with the columns the table requires. */
    public static InBoundOrder order(String bill, String billCode, int status) {
        InBoundOrder order = new InBoundOrder();
        order.inBoundBillCode = bill;
        order.billCode = billCode;
        order.expressCompanyCode = "BESTEXP";
        order.expressCompanyName = "Best";
        order.receiverPhone = "13800000000";
        order.status = status;
        return order;
    }
}
