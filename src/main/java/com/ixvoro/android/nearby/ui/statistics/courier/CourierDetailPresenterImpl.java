/*
 * Requests a page of courier operation details while a loading dialog is shown, then routes the
 * outcome to one of two view methods. setDetailResult receives a response with non-null rows.
 * setDetailResultError handles an api error or a response that is null or lacks rows. The dialog
 * is dismissed before either view method runs.
 */
package com.ixvoro.android.nearby.ui.statistics.courier;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CourierOperateReqModel;
import com.ixvoro.android.nearby.model.response.CourierOperateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class CourierDetailPresenterImpl extends ViewProxyPresenter<CourierDetailView> implements CourierDetailPresenter {

  public CourierDetailPresenterImpl(CourierDetailView view) {
    super(view);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void requestDetail(CourierOperateReqModel model) {
    LoadingDialog.show(getView().getViewContext(), "正在获取业务明细");
    api.todayOperateCounts(model, new NearbyApi2.Callback2<CourierOperateResModel>() {
      @Override
      public void onSuccess(CourierOperateResModel result) {
        LoadingDialog.dismiss();
        // A null result or null rows puts the view into the error state after the dialog closes.
        if (result == null || result.rows == null) {
          getView().setDetailResultError();
          return;
        }
        getView().setDetailResult(result);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(errorMsg);
        getView().setDetailResultError();
      }
    });
  }
}
