/*
 * Presenter behind ContractorView2 that looks up code entries by type, submits a contractor
 * application and queries the current contractor status. Each call shows a loading dialog, runs
 * one api request, and dismisses the dialog in both callbacks before reporting. The first two
 * methods match ContractorApplyPresenterImpl. The status query adds a flag that is carried through
 * to the view.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ApplyContractorReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ContractorStatusResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * @description: 承包商presenter层
 */
public class ContractorPresenterImpl extends ViewProxyPresenter<ContractorView2> implements ContractorPresenter {

  public ContractorPresenterImpl(ContractorView2 view) {
    super(view);
  }

  public void loadContractorTypes(String typeName) {
    LoadingDialog.show(getView().getViewContext(), "获取承包商反馈类型信息");
    // Only a successful lookup reaches the view; a failure just toasts the error message.
    api.listCodeInfoByType(typeName, new NearbyApi2.Callback2<List<CodeInfoResModel>>() {

      @Override
      public void onSuccess(List<CodeInfoResModel> responseData) {
        LoadingDialog.dismiss();
        getView().onGetContractorType(responseData);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(errorMsg);
      }
    });
  }

  public void applyContractor(ApplyContractorReqModel request) {
    LoadingDialog.show(getView().getViewContext(), "承包商申请");
    api.applyNewContractor(request, new NearbyApi2.Callback2<Object>() {

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(errorMsg);
        getView().onApplyFailure();
      }

      @Override
      public void onSuccess(Object o) {
        LoadingDialog.dismiss();
        getView().onApplySuccess();

      }
    });
  }

  /**
   * The flag is not sent with the request. The callback captures it and returns it unchanged
   * through onQuerySuccess, while onQueryFailure does not receive it.
   */
  public void queryContractorStatus(boolean refreshResolutionWarningDetails) {
    // Shown with a null message, unlike the other two calls here.
    LoadingDialog.show(getView().getViewContext(), null);
    api.getContractorStatus(new NearbyApi2.Callback2<ContractorStatusResModel>() {

      @Override
      public void onSuccess(ContractorStatusResModel responseData) {
        LoadingDialog.dismiss();
        getView().onQuerySuccess(responseData, refreshResolutionWarningDetails);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        // The view is notified before the toast is shown.
        getView().onQueryFailure();
        ToastUtil.showShort(errorMsg);
      }
    });
  }
}
