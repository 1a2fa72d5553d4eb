/*
 * Callbacks NewUserPresenter uses to deliver type lists, province data, the owning site and the
 * submit result, most with a matching failure call; a context comes through ViewContextProvider.
 */
package com.ixvoro.android.nearby.ui.register.user;

import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * 新用户信息完善页面回调
 */
public interface NewUserView extends ViewContextProvider {


    void syncServiceSiteAddressSuccess(List<ProCityAreaModel> data);

    void syncAreaTypeSuccess(List<CodeInfoResModel> data);

    void syncServerTypeSuccess(List<CodeInfoResModel> data);

    void syncServerTypeFail();

    void syncAreaTypeFail();

    void syncServiceSiteAddressFail();

    void getBelongSuccess(SiteVo data);

    void getBelongFailure();

    /**
     * Called only on a successful submit; a failure has no callback.
     */
    void onCompleteServiceSiteInfo(SiteInfo siteInfo);
}
