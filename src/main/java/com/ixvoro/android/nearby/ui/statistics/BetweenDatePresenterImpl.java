/*
 * Requests a between-date count through the inherited api object and hands the response to a
 * BetweenDateView. The loading dialog is dismissed in both callbacks, but this class never shows
 * it. On error the server message appears as a toast and the view receives null. A null model
 * therefore means failure to the view.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.BetweenDateReqModel;
import com.ixvoro.android.nearby.model.response.BetweenDateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class BetweenDatePresenterImpl extends ViewProxyPresenter<BetweenDateView> implements BetweenDatePresenter {

  public BetweenDatePresenterImpl(BetweenDateView view) {
    super(view);
  }

  public void loadBetweenDate(BetweenDateReqModel model) {
    api.countBetweenDate(model, new NearbyApi2.Callback2<BetweenDateResModel>() {
      @Override
      public void onSuccess(BetweenDateResModel result) {
        LoadingDialog.dismiss();
        getView().showBetweenDate(result);
      }

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(errorMsg);
        // Null is the failure signal, so showBetweenDate must accept a null model.
        getView().showBetweenDate(null);
      }
    });
  }
}
