/*
 * Fetches promotion info for PromoteView behind a loading dialog. The dialog is dismissed in both
 * callbacks. Success passes the response object straight to onGetData, and failure only toasts the
 * second error string.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.PromoteInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * @description: 推广中心页面
 */
public class PromotePresenterImpl extends ViewProxyPresenter<PromoteView> implements PromotePresenter {
  public PromotePresenterImpl(PromoteView target) {
    super(target);
  }

  /**
   * 调用api，获取推广的信息
   */
  public void loadPromoteInfo() {
    // Passes null instead of a message string.
    LoadingDialog.show(getView().getViewContext(), null);
    api.getPromoteInfo(new NearbyApi2.Callback2<PromoteInfoResModel>() {
      @Override
      public void onSuccess(PromoteInfoResModel o) {
        LoadingDialog.dismiss();
        getView().onGetData(o);
      }

      @Override
      public void onError2(String s, String s1) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(s1);
      }
    });
  }
}
