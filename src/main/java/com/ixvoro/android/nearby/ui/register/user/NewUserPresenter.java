/*
 * Makes the registration form's network calls: area and service type lists, provinces, the owning
 * site, and the site-detail submit. Each method makes one api call and forwards the result to the
 * view's matching success or fail callback, showing the server message as a toast on error. The
 * type parameter lets DianJiaUserPresenter reuse it with a richer view. The address, owning-site
 * and submit calls dismiss the shared LoadingDialog on both outcomes, while the two type queries
 * leave it alone.
 */
package com.ixvoro.android.nearby.ui.register.user;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.request.QueryBelongSiteModel;
import com.ixvoro.android.nearby.model.request.RegisterReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import org.reactivestreams.Subscription;

import java.util.HashSet;
import java.util.List;

public class NewUserPresenter<T extends NewUserView> extends ViewProxyPresenter<T> implements UserPresenter {

    /**
     * Cancelled and emptied in onDestroy.
     */
    private HashSet<Subscription> subscriptions = new HashSet<>();

    public NewUserPresenter(T view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. Then every held subscription is cancelled and the set is
        // cleared, so a later call finds nothing left to cancel.
        super.onDestroy();
        for (Subscription subscription : subscriptions) {
            subscription.cancel();
        }
        subscriptions.clear();
    }

    /**
     * 查询区域类型
     */
    public void queryAreaTypes() {
        // Area types come from listAreas; on error the view is still notified so it can clear its
        // loading flag.
        api.listAreas(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> data) {
                getView().syncAreaTypeSuccess(data);
            }

            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
                getView().syncAreaTypeFail();
            }
        });
    }

    /**
     * 查询服务点类型
     */
    public void queryServerTypes() {
        // Service types come from listAreaCodes, with the same success and error handling as
        // queryAreaTypes.
        api.listAreaCodes(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> data) {
                getView().syncServerTypeSuccess(data);
            }

            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort(msg);
                getView().syncServerTypeFail();
            }
        });
    }

    /**
     * 查询服务点地址
     */
    public void queryServiceSiteAddress() {
        api.listProvinces(new NearbyApi2.Callback2<List<ProCityAreaModel>>() {
            @Override
            public void onSuccess(List<ProCityAreaModel> data) {
                LoadingDialog.dismiss();
                getView().syncServiceSiteAddressSuccess(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
                getView().syncServiceSiteAddressFail();
            }
        });
    }

    /**
     * 查询归属网点
     */
    public void queryBelongSite(QueryBelongSiteModel requestModel) {
        api.getBelongSiteVo(requestModel, new NearbyApi2.Callback2<SiteVo>() {
            @Override
            public void onSuccess(SiteVo data) {
                LoadingDialog.dismiss();
                getView().getBelongSuccess(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
                getView().getBelongFailure();
            }
        });
    }

    /**
     * 提交站点信息
     */
    public void submitRegister(RegisterReqModel requestModel) {
        api.completeSiteInfo(requestModel, new NearbyApi2.Callback2<SiteInfo>() {
            @Override
            public void onSuccess(SiteInfo siteInfo) {
                LoadingDialog.dismiss();
                getView().onCompleteServiceSiteInfo(siteInfo);
            }

            @Override
            public void onError2(String code, String msg) {
                // On failure only the toast shows; the view gets no callback, so the form stays as
                // filled for another try.
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }
}
