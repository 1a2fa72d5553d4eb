/*
 * Drives the contractor application screen with two independent requests: loading the code entries
 * of a given type, and submitting an application. Each one shows a loading dialog over the view's
 * context and dismisses it in whichever callback fires. Results go to the ContractorApplyView.
 * Errors are toasted with the server message, and only a failed application also notifies the
 * view.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ApplyContractorReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * @description: 申请承包商界面Presenter
 */
public class ContractorApplyPresenterImpl extends ViewProxyPresenter<ContractorApplyView> implements ContractorApplyPresenter {

  public ContractorApplyPresenterImpl(ContractorApplyView view) {
    super(view);
  }

  /**
   * 根据传来的 typeName,获取对应的类型列表
   *
   * @param typeName 类型名称
   */
  public void loadContractorTypes(String typeName) {
    LoadingDialog.show(getView().getViewContext(), "获取承包商反馈类型信息");
    // typeName is passed straight to the lookup, and the returned list goes to the view as it is,
    // with no filtering.
    api.listCodeInfoByType(typeName, new NearbyApi2.Callback2<List<CodeInfoResModel>>() {

      @Override
      public void onSuccess(List<CodeInfoResModel> responseData) {
        LoadingDialog.dismiss();
        getView().onGetContractorType(responseData);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        // A failed type lookup makes no view callback, so the view is not told of the failure.
        ToastUtil.showShort(errorMsg);
      }
    });
  }

  /**
   * 申请承包商
   *
   * @param request 申请信息
   */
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
}
