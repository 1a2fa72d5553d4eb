/*
 * Sends the person-info screen's server requests through the api inherited from
 * ViewProxyPresenter: site detail, two code lists and the site-info update. Each result goes to a
 * matching PersonView callback. Each method except loadOldSiteInfo shows a LoadingDialog before
 * its request and dismisses it in both callbacks. Failures show the server message as a toast.
 */
package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ModifyPersonInfoReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class PersonInfoPresenter extends ViewProxyPresenter<PersonView> implements PersonPresenter {

    public PersonInfoPresenter(PersonView view) {
        super(view);
    }

    /**
     * 读取网点信息
     */
    public void loadOldSiteInfo() {
        // When the request succeeds, a non-null result is cached in the SiteManager singleton
        // before the view sees it. A null result is not cached but still reaches the view.
        api.getSiteDetail(new NearbyApi2.Callback2<SiteInfo>() {
            @Override
            public void onSuccess(SiteInfo siteInfo) {
                if (siteInfo != null) {
                    // 缓存站点信息
                    SiteManager.getInstance().setSiteInfo(siteInfo);
                }

                // This method shows no dialog of its own, so this dismiss closes whatever
                // LoadingDialog is already open. The error path below does not dismiss.
                LoadingDialog.dismiss();
                getView().setOldSiteInfo(siteInfo);
            }

            @Override
            public void onError2(final String code, String message) {
                ToastUtil.showShort(message);
                // The view gets null here, the same value as a successful but empty response, so
                // setOldSiteInfo must accept null.
                getView().setOldSiteInfo(null);
            }
        });
    }

    public void loadAreaCodes() {
        // Shown with a null message. Both callbacks dismiss it, so it closes whether the request
        // succeeds or fails.
        LoadingDialog.show(getView().getViewContext(), null);
        api.listAreas(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> codeInfoResModels) {
                LoadingDialog.dismiss();
                getView().onResponseArea(codeInfoResModels);
            }

            @Override
            public void onError2(final String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    public void loadFwCodes() {
        LoadingDialog.show(getView().getViewContext(), null);
        // Calls listAreaCodes, not listAreas as loadAreaCodes does, and sends its result to
        // onResponseFw.
        api.listAreaCodes(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> listModel) {
                LoadingDialog.dismiss();
                getView().onResponseFw(listModel);
            }

            @Override
            public void onError2(final String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 修改个人信息
     */
    public void modifyPersonInfo(ModifyPersonInfoReqModel reqModel) {
        // Shows a "submitting" message. On success the returned SiteInfo goes to the view, but
        // unlike loadOldSiteInfo it is not written to SiteManager.
        LoadingDialog.show(getView().getViewContext(),"正在提交");
        api.updateSiteInfo(reqModel, new NearbyApi2.Callback2<SiteInfo>() {
            @Override
            public void onSuccess(SiteInfo siteInfo) {
                LoadingDialog.dismiss();
                getView().onModifyComplete(siteInfo);
            }

            @Override
            public void onError2(final String code, String message) {
                // A failure only shows the toast; onModifyComplete is not called, so the view gets
                // no completion signal.
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

}
