/*
 * Sends a bind request through the inherited api and reports back to the BindSpCodeView given at
 * construction. A loading dialog covers the request and is dismissed in both callbacks. A failure
 * only toasts the second error string.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.BindSpCodeReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class BindSpCodePresenterImpl extends ViewProxyPresenter<BindSpCodeView> implements BindSpCodePresenter {
  public BindSpCodePresenterImpl(BindSpCodeView target) {
    super(target);
  }

  public void bindSpCode(final BindSpCodeReqModel request) {
    LoadingDialog.show(getView().getViewContext(), "正在开通");
    api.bindSpCode(request, new NearbyApi2.Callback2<Object>() {
      @Override
      public void onError2(String s, String s1) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(s1);
      }

      @Override
      public void onSuccess(Object o) {
        LoadingDialog.dismiss();
        // Hands the view the code from the request it sent, not anything from the response, which
        // is ignored.
        getView().onResult(request.spBindCode);
      }
    });
  }
}
