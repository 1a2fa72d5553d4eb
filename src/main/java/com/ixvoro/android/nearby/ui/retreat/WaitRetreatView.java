/*
 * Callbacks the presenter uses to report back to the screen. getListSuccess also receives null
 * when either kind of load fails. The print callbacks arrive in order: requestPrintSuccess, then
 * printResult, then printCallback.
 */
package com.ixvoro.android.nearby.ui.retreat;

import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface WaitRetreatView extends ViewContextProvider {
    public void getListSuccess(PageListResModel<WaitRetreatResModel> listResModel);

    public void getSingleSuccess(WaitRetreatResModel singleResModel);

     public void requestPrintSuccess(RetreatOrMissortPrintResModel responseBody);

    public void printResult(RetreatOrMissortPrintResModel responseBody);

    public void printCallback(boolean isSuccess);
}
