/*
 * Handles the reply to the DianJia survey answer sent from MainActivity. On success it clears
 * hasDianJiaSurvey in the stored site info, so the survey dialog stops appearing on resume. On
 * error it shows the server message as a toast.
 */
package com.ixvoro.android.nearby.ui.main;

import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.api.NearbyApi2;

class DianJiaSurveyCallback implements NearbyApi2.Callback2<Object> {

    DianJiaSurveyCallback(MainActivity activity) {
    }

    @Override
    public void onError2(String errorCode, String errorMessage) {
        ToastUtil.showShort(errorMessage);
    }

    @Override
    public void onSuccess(Object response) {
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.hasDianJiaSurvey = false;
        SiteManager.getInstance().setSiteInfo(siteInfo);
    }
}
