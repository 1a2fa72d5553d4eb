/*
 * Callbacks through which PersonInfoPresenter delivers site info, code lists and edit results,
 * plus the view context it uses to show loading dialogs.
 */
package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface PersonView extends ViewContextProvider {

    /**
     * 设置网点信息
     */
    void setOldSiteInfo(SiteInfo oldSiteInfo);

    void onResponseArea(List<CodeInfoResModel> areas);

    void onResponseFw(List<CodeInfoResModel> fwList);

    /**
     * 信息修改完成
     */
    void onModifyComplete(SiteInfo newSiteInfo);
}
