/*
 * Submits the contractor info form and tells the CompleteInfoView whether it worked. A loading
 * dialog covers the request. On failure the server message is toasted and then onSubmitFailure
 * runs.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CompleteInfoReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * @description: 补全信息presenter层
 */
public class CompleteInfoPresenterImpl extends ViewProxyPresenter<CompleteInfoView> implements CompleteInfoPresenter {

  public CompleteInfoPresenterImpl(CompleteInfoView target) {
    super(target);
  }

  /**
   * @param data 补全信息的请求数据
   */
  public void submitCompleteInfo(CompleteInfoReqModel data) {
    LoadingDialog.show(getView().getViewContext(), "承包商信息补全");
    api.completeContractorInfo(data, new NearbyApi2.Callback2<Object>() {

      @Override
      public void onError2(String s, String s1) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(s1);
        getView().onSubmitFailure();
      }

      @Override
      public void onSuccess(Object o) {
        // Unlike the error path, the view callback runs before the dialog is dismissed, so the
        // view handles success while the dialog is still showing.
        getView().onSubmitSucess();
        LoadingDialog.dismiss();
      }
    });
  }
}
