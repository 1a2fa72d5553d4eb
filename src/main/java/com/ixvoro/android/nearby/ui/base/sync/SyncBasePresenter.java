/*
 * Runs the post-login data sync as a chain of server calls: site info, then reject reasons, then
 * express companies, then code types. Each step starts the next from its callback, so the steps
 * run strictly in that order, one at a time. Each list step replaces its local database table with
 * the server list. On error the chain skips past the failed step unless the code is empty or
 * listed in ErrorCodes.codes, in which case it stops and onLoginFailed runs. Reaching the end
 * calls onLoginSuccess, which binds the push alias to the user id.
 */
package com.ixvoro.android.nearby.ui.base.sync;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.CodeTypeEntity;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.base.logging.AnalyticsTracker;
import com.ixvoro.android.nearby.base.logging.LogUploader;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.Rejection;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.ErrorCodes;
import com.ixvoro.android.nearby.helper.GeTuiPushHelper;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SyncBasePresenter<T extends ViewContextProvider> extends ViewProxyPresenter<T> implements
        SyncPresenter {


    public SyncBasePresenter(T baseView) {
        super(baseView);
    }

    private void clearSession() {
        SiteManager.getInstance().getSiteInfo();
        AnalyticsTracker.isEnabled();
    }


    /**
     * 获取站点信息
     */
    @Override
    public void syncSiteInfo() {
        // On success the site info is stored in SiteManager before the chain continues, so the
        // later login hooks can read the user id; a null response keeps the info stored earlier.
        api.getSiteDetail(new NearbyApi2.Callback2<SiteInfo>() {
            @Override
            public void onSuccess(SiteInfo response) {
                if (response != null) {
                    Logger.error("SyncPresenter", "userId =" + response.userId);
                    SiteManager.getInstance().setSiteInfo(response);
                }
                syncRejectReasons();
            }

            @Override
            public void onError2(String code, String error) {
                ToastUtil.showShort(error);
                // Example: code "500", if absent from ErrorCodes.codes, continues the chain, while
                // code "" or a listed code stops it. A null code is not equal to "" under
                // TextUtils.equals, so it follows the non-empty path.
                if (!TextUtils.equals("", code) && !Arrays.asList(ErrorCodes.codes).contains(code)) {
                    syncRejectReasons();
                    return;
                }
                onLoginFailed(error);
            }
        });
    }

    /**
     * Unbinds the push alias for the stored user id, skipped when there is no site info or the id
     * is 0, then logs the failed login with the error text.
     */
    public void onLoginFailed(String error) {
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo != null && siteInfo.userId != 0) {
            GeTuiPushHelper.unBindAlias(String.valueOf(siteInfo.userId));
        }
        LogUploader.logLogin("登录失败", error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void syncCodeTypes() {
        api.listNewShelfNumTypes(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> response) {
                // A null response keeps the existing rows, while an empty list clears the table.
                if (response != null) {
                    List<CodeTypeEntity> list = new ArrayList<>();
                    for (CodeInfoResModel res : response) {
                        list.add(res.toCodeTypeEntity());
                    }
                    // Deletes all rows before inserting, so the table ends up holding only the
                    // latest server list.
                    DaoSessionProvider.getDaoSession().getCodeTypeEntityDao().deleteAll();
                    DaoSessionProvider.getDaoSession().getCodeTypeEntityDao().insertInTx(list);
                }
                // Last step of the chain: runs the success hook, then clearSession.
                onLoginSuccess();
                clearSession();
            }

            @Override
            public void onError2(String code, String error) {
                ToastUtil.showShort(error);
                if (!TextUtils.equals("", code) && !Arrays.asList(ErrorCodes.codes).contains(code)) {
                    // On this error path onLoginSuccess runs without clearSession.
                    onLoginSuccess();
                    return;
                }
                onLoginFailed(error);
            }
        });
    }


    /**
     * Binds the push alias to the stored user id, skipped when there is no site info or the id is
     * 0, then logs a successful login.
     */
    public void onLoginSuccess() {
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo != null && siteInfo.userId != 0) {
            GeTuiPushHelper.bindAlias(String.valueOf(siteInfo.userId));
        }
        LogUploader.logLogin("登录成功", "");
    }

    /**
     * 同步快递公司列表
     */
    public void syncExpressCompanies() {
        // Third step; replaces the express company table, then moves on to code types.
        api.listExpressCompanies(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> response) {
                if (response != null) {
                    List<ExpressCompanyEntity> list = new ArrayList<>();
                    for (CodeInfoResModel res : response) {
                        list.add(res.toExpressCompanyEntity());
                    }
                    DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().deleteAll();
                    DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().insertInTx(list);
                }
                syncCodeTypes();
            }

            @Override
            public void onError2(String code, String error) {
                ToastUtil.showShort(error);
                if (!TextUtils.equals("", code) && !Arrays.asList(ErrorCodes.codes).contains(code)) {
                    syncCodeTypes();
                    return;
                }
                onLoginFailed(error);
            }
        });
    }


    /**
     * 同步拒收理由
     */
    public void syncRejectReasons() {
        // Second step, reached from syncSiteInfo; converts each Rejection to an entity and
        // replaces the reject reason table.
        api.getAbnormalPickupReasons(new NearbyApi2.Callback2<List<Rejection>>() {
            @Override
            public void onSuccess(List<Rejection> response) {
                if (response != null) {
                    List<RejectReasonEntity> list = new ArrayList<>();
                    for (Rejection res : response) {
                        list.add(res.toRejectReasonEntity());
                    }
                    DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().deleteAll();
                    DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().insertInTx(list);
                }
                syncExpressCompanies();
            }

            @Override
            public void onError2(String code, String error) {
                ToastUtil.showShort(error);
                if (!TextUtils.equals("", code) && !Arrays.asList(ErrorCodes.codes).contains(code)) {
                    syncExpressCompanies();
                    return;
                }
                onLoginFailed(error);
            }
        });
    }



}
