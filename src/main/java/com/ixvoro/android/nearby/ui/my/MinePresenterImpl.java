/*
 * Loads the profile shown on the mine page and handles logout for MineView. Loading the profile
 * runs with no dialog and no error feedback. Logout shows a loading dialog, toasts any error, and
 * on success passes a fixed message to onLogout.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.MineInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * @description: 我的中心页面 presenter
 */
public class MinePresenterImpl extends ViewProxyPresenter<MineView> implements MinePresenter {


  public MinePresenterImpl(MineView view) {
    super(view);
  }

  /**
   * 我的中心，加载个人信息
   */
  public void loadMineInfo() {
    // No dialog is shown here, so neither callback has one to dismiss.
    api.getTwinkleDetail(new NearbyApi2.Callback2<MineInfoResModel>() {

      @Override
      public void onSuccess(MineInfoResModel data) {
        getView().showMineInfo(data);
      }

      // Errors are dropped: the view gets no callback and no toast.
      @Override
      public void onError2(String errorCode, String errorMsg) {

      }
    });
  }


  public void logout() {
    LoadingDialog.show(getView().getViewContext(), "正在退出");
    api.logout(new NearbyApi2.Callback2<Object>() {

      @Override
      public void onError2(String errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(errorMsg);
      }

      @Override
      public void onSuccess(Object data) {
        LoadingDialog.dismiss();
        getView().onLogout("已退出登录");
      }
    });
  }

}
